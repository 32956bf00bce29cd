/*
 * Holds a server reply with a message, a success flag and one broker criteria record. The outer
 * object only wraps the record. DataBean stores the broker, city, area and project-type ids plus
 * three timestamp values as text. Nothing is validated or parsed here; callers read values through
 * the getters.
 */
package com.elvolor.reecosys.model;

public class BrokerCriteriaResponse {
    private String Message = "";
    private boolean Success = false;
    /**
     * No default is assigned, so getData returns null until a value is set, unlike Message and
     * Success, which start as empty text and false.
     */
    private DataBean Data;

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
         * Numeric ids default to 0, so an unset id reads as 0 and cannot be told apart from a real
         * 0.
         */
        private int id = 0;
        private int broker_id = 0;
        private int city_id = 0;
        /**
         * Area ids and project-type ids are each kept as one string, not a list; any splitting
         * into separate ids happens in the caller.
         */
        private String area_ids = "";
        private String projecttype_ids = "";
        /**
         * Date and timestamp values stay as raw strings; no format is enforced, and they default
         * to empty text rather than null.
         */
        private String created_date = "";
        private String update_date = "";
        private String timestamp = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBroker_id() {
            return broker_id;
        }

        public void setBroker_id(int broker_id) {
            this.broker_id = broker_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getArea_ids() {
            return area_ids;
        }

        /**
         * Setters store what they are given; passing null replaces the empty default, so the
         * matching getter can then return null.
         */
        public void setArea_ids(String area_ids) {
            this.area_ids = area_ids;
        }

        public String getProjecttype_ids() {
            return projecttype_ids;
        }

        public void setProjecttype_ids(String projecttype_ids) {
            this.projecttype_ids = projecttype_ids;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
