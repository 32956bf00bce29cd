/*
 * Models a reply that lists inquiries: a message, a success flag, and a Data object whose
 * MyInquiry list holds one MyInquiryBean per inquiry. Each bean carries contact details, a
 * free-text message, ids and names for the project and developer, broker and user ids, follow-up
 * fields and several date fields. Values are stored as delivered: ids stay ints and dates stay
 * strings, without parsing or checks.
 */
package com.elvolor.reecosys.model;

import java.util.List;

public class MyInquiryResponse {
    /**
     * Message :
     * Success : false
     * Data : {"MyInquiry":[{"inquiry_id":0,"broker_id":0,"name":"","email":"","mobile":"","message":"","inquiry_date":"","assign_date":"","project_id":0,"project_name":"","developer_id":0,"developer_name":"","user_id":0,"acceptby_broker_id":0,"inquiry_followup_status_id":0,"inquiry_followup":"","next_followup_date":""}]}
     */

    private String Message = "";
    private boolean Success = false;
    /**
     * Created eagerly so getData is non-null on a new object, although the list inside it is not.
     */
    private DataBean Data = new DataBean();

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        /**
         * MyInquiry : [{"inquiry_id":0,"broker_id":0,"name":"","email":"","mobile":"","message":"","inquiry_date":"","assign_date":"","project_id":0,"project_name":"","developer_id":0,"developer_name":"","user_id":0,"acceptby_broker_id":0,"inquiry_followup_status_id":0,"inquiry_followup":"","next_followup_date":""}]
         */

        private List<MyInquiryBean> MyInquiry;

        /**
         * Returns the stored list reference, which is null until setMyInquiry is called; callers
         * must check for null before iterating or taking its size.
         */
        public List<MyInquiryBean> getMyInquiry() {
            return MyInquiry;
        }

        /**
         * Keeps the given list reference, so later changes to that list show through getMyInquiry.
         */
        public void setMyInquiry(List<MyInquiryBean> MyInquiry) {
            this.MyInquiry = MyInquiry;
        }

        /**
         * One inquiry entry; every field has a default, so a fresh bean never holds null until a
         * setter stores one.
         */
        public static class MyInquiryBean {
            /**
             * inquiry_id : 0
             * broker_id : 0
             * name :
             * email :
             * mobile :
             * message :
             * inquiry_date :
             * assign_date :
             * project_id : 0
             * project_name :
             * developer_id : 0
             * developer_name :
             * user_id : 0
             * acceptby_broker_id : 0
             * inquiry_followup_status_id : 0
             * inquiry_followup :
             * next_followup_date :
             */

            private int inquiry_id = 0;
            /**
             * Each int id defaults to 0 and each string defaults to empty text, so a missing value
             * reads as 0 or "" rather than null.
             */
            private int broker_id = 0;
            private String name = "";
            private String email = "";
            private String mobile = "";
            private String message = "";
            /**
             * inquiry_date, assign_date and next_followup_date are raw strings; sorting or
             * comparing them by time needs parsing in the caller, and an empty string is also what
             * a fresh bean holds.
             */
            private String inquiry_date = "";
            private String assign_date = "";
            private int project_id = 0;
            private String project_name = "";
            private int developer_id = 0;
            private String developer_name = "";
            private int user_id = 0;
            /**
             * acceptby_broker_id is a field separate from broker_id; both default to 0, so a 0 in
             * either cannot be told apart from an absent value.
             */
            private int acceptby_broker_id = 0;
            /**
             * The follow-up status id and the follow-up text are independent fields; nothing here
             * keeps them consistent with each other.
             */
            private int inquiry_followup_status_id = 0;
            private String inquiry_followup = "";
            private String next_followup_date = "";

            /**
             * Accessors return and replace fields directly. A setter given null replaces the
             * empty-string default, so string getters can then return null.
             */
            public int getInquiry_id() {
                return inquiry_id;
            }

            public void setInquiry_id(int inquiry_id) {
                this.inquiry_id = inquiry_id;
            }

            public int getBroker_id() {
                return broker_id;
            }

            public void setBroker_id(int broker_id) {
                this.broker_id = broker_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getInquiry_date() {
                return inquiry_date;
            }

            public void setInquiry_date(String inquiry_date) {
                this.inquiry_date = inquiry_date;
            }

            public String getAssign_date() {
                return assign_date;
            }

            public void setAssign_date(String assign_date) {
                this.assign_date = assign_date;
            }

            /**
             * project_id and project_name are stored separately, and changing one does not update
             * the other; the same holds for the developer id and name.
             */
            public int getProject_id() {
                return project_id;
            }

            public void setProject_id(int project_id) {
                this.project_id = project_id;
            }

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public int getDeveloper_id() {
                return developer_id;
            }

            public void setDeveloper_id(int developer_id) {
                this.developer_id = developer_id;
            }

            public String getDeveloper_name() {
                return developer_name;
            }

            public void setDeveloper_name(String developer_name) {
                this.developer_name = developer_name;
            }

            /**
             * user_id is stored apart from the broker ids, and all of them default to 0 until set.
             */
            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getAcceptby_broker_id() {
                return acceptby_broker_id;
            }

            public void setAcceptby_broker_id(int acceptby_broker_id) {
                this.acceptby_broker_id = acceptby_broker_id;
            }

            public int getInquiry_followup_status_id() {
                return inquiry_followup_status_id;
            }

            public void setInquiry_followup_status_id(int inquiry_followup_status_id) {
                this.inquiry_followup_status_id = inquiry_followup_status_id;
            }

            public String getInquiry_followup() {
                return inquiry_followup;
            }

            public void setInquiry_followup(String inquiry_followup) {
                this.inquiry_followup = inquiry_followup;
            }

            /**
             * Like every accessor here, this applies no format check to the follow-up date text.
             */
            public String getNext_followup_date() {
                return next_followup_date;
            }

            public void setNext_followup_date(String next_followup_date) {
                this.next_followup_date = next_followup_date;
            }
        }
    }
}
