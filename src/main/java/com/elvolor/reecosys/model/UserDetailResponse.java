package com.elvolor.reecosys.model;

public class UserDetailResponse {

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
        private String name = "";
        private String email = "";
        private String contact = "";
        private String profile_image = "";

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getContact() {
            return contact;
        }

        public String getProfile_image() {
            return profile_image;
        }
    }
}
