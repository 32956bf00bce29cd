package com.elvolor.reecosys.model;

/**
 * Returns the login result: a message, a success flag and a profile bean whose fields are
 * read-only and default to an empty string or 0.
 */
public class LoginResponse {

    private String Message = "";
    private boolean Success = false;
    /**
     * Starts as an empty bean, so when no data is filled in, getData is still non-null and its
     * getters return "" and 0.
     */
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

        /**
         * id is the only numeric field; every other profile value, pincode included, is kept as a
         * string.
         */
        private int id = 0;
        private String name = "";
        private String email = "";
        private String contact = "";
        private String profile_image = "";
        private String office_address = "";
        private String pincode = "";
        private String city = "";
        private String state = "";
        private String country = "";
        /**
         * The user_ fields are stored apart from name, email and contact, so the two sets can
         * differ and neither is derived from the other.
         */
        private String user_name = "";
        private String user_email = "";
        private String user_contact = "";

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

        public String getOffice_address() {
            return office_address;
        }

        public String getPincode() {
            return pincode;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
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
    }
}
