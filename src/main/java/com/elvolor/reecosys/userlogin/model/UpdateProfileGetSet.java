package com.elvolor.reecosys.userlogin.model;

public class UpdateProfileGetSet {

    private String Message = "";
    private boolean Success = false;
    private DataBean Data = new DataBean();

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int id = 0;
        private String user_name = "";
        private String user_email = "";
        private String user_contact = "";
        private String profile_image = "";

        public int getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_email() {
            return user_email;
        }

        public String getUser_contact() {
            return user_contact;
        }

        public String getProfile_image() {
            return profile_image;
        }
    }
}
