/*
 * Models a response listing inquiry follow-up statuses, each a DataBean holding an id, its text, a
 * deletion flag and a selection flag.
 */
package com.elvolor.reecosys.model;

import java.util.List;

public class StatusResponse {

    private String Message = "";
    private boolean Success = false;
    /**
     * Has no default, unlike the list fields in the other responses that start empty. getData
     * returns null until setData is called.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int id = 0;
        private String inquiry_followup = "";
        private boolean is_deleted = false;
        /**
         * Starts false and changes only through setSelected. It is a per-item on/off state kept
         * alongside the status data.
         */
        private boolean selected = false;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInquiry_followup() {
            return inquiry_followup;
        }

        public void setInquiry_followup(String inquiry_followup) {
            this.inquiry_followup = inquiry_followup;
        }

        public boolean isIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(boolean is_deleted) {
            this.is_deleted = is_deleted;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
