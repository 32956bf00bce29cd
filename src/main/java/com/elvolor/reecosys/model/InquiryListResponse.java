package com.elvolor.reecosys.model;

import java.util.List;

/**
 * Lists inquiries, each with contact details, a message, a date, and project and developer names.
 * Three values can be overwritten in place through setters, while the rest stay as received.
 */
public class InquiryListResponse {

    private boolean Success = false;
    /**
     * No default, so getData is null when no list was filled.
     */
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * inquiry_id is 0 when not filled, as are the other two ints.
         */
        private int inquiry_id = 0;
        private String name = "";
        private String email = "";
        /**
         * mobile is kept as text, not a number, so its characters stay exactly as received.
         */
        private String mobile = "";
        private String message = "";
        private String inquiry_date = "";
        private String project_name = "";
        private String developer_name = "";
        /**
         * Defaults to 0, so 0 is what a row reads before any broker id is set.
         */
        private int acceptby_broker_id = 0;
        private String inquiry_followup = "";
        private int inquiry_followup_status_id = 0;

        public int getInquiry_id() {
            return inquiry_id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMessage() {
            return message;
        }

        public String getInquiry_date() {
            return inquiry_date;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getDeveloper_name() {
            return developer_name;
        }

        public int getAcceptby_broker_id() {
            return acceptby_broker_id;
        }

        public void setAcceptby_broker_id(int acceptby_broker_id) {
            this.acceptby_broker_id = acceptby_broker_id;
        }

        public String getInquiry_followup() {
            return inquiry_followup;
        }

        /**
         * Stores whatever string is passed, null included, replacing the received follow-up text.
         */
        public void setInquiry_followup(String inquiry_followup) {
            this.inquiry_followup = inquiry_followup;
        }

        public void setInquiry_followup_status_id(int inquiry_followup_status_id) {
            this.inquiry_followup_status_id = inquiry_followup_status_id;
        }
    }
}
