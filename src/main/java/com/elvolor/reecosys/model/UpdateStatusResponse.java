/*
 * Carries the reply to a status update: a message, a success flag and a data object holding a
 * broker id and a follow-up status id.
 */
package com.elvolor.reecosys.model;

public class UpdateStatusResponse {

    private String Message = "";
    private boolean Success = false;
    /**
     * Starts as an empty DataBean, so a fresh instance returns an object whose two ids read 0
     * instead of returning null.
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

        private int acceptby_broker_id = 0;
        private int inquiry_followup_status_id = 0;

        public int getAcceptby_broker_id() {
            return acceptby_broker_id;
        }

        public int getInquiry_followup_status_id() {
            return inquiry_followup_status_id;
        }
    }
}
