/*
 * Models the reply to a request-update call: a message, a success flag and a single DataBean
 * rather than a list.
 */
package com.elvolor.reecosys.model;

public class RequestUpdateResponse {

    private String Message = "";
    private boolean Success;
    /**
     * Has no default, so getData returns null until setData is called; callers must check before
     * reading the bean.
     */
    private DataBean Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int id = 0;
        private int developer_id = 0;
        private int broker_id = 0;
        /**
         * A Boolean object starting at null gives three states: true, false and not given.
         * Unboxing it into a boolean while it is null throws a NullPointerException.
         */
        private Boolean is_authorized_request = null;
        private String created_date = "";
        private String timestamp = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDeveloper_id() {
            return developer_id;
        }

        public void setDeveloper_id(int developer_id) {
            this.developer_id = developer_id;
        }

        public int getBroker_id() {
            return broker_id;
        }

        public void setBroker_id(int broker_id) {
            this.broker_id = broker_id;
        }

        /**
         * Returns the Boolean as stored, so a caller using it directly in an if must rule out null
         * first.
         */
        public Boolean isIs_authorized_request() {
            return is_authorized_request;
        }

        public void setIs_authorized_request(Boolean is_authorized_request) {
            this.is_authorized_request = is_authorized_request;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
