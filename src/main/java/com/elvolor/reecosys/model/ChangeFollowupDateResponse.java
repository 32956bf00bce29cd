package com.elvolor.reecosys.model;

/**
 * Carries a message, a success flag and the new next follow-up date as a string.
 */
public class ChangeFollowupDateResponse {

    private String Message = "";
    private boolean Success = false;
    /**
     * Starts as an empty bean, so reading the date yields "" rather than failing on a null bean.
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

        private String next_followup_date = "";

        public String getNext_followup_date() {
            return next_followup_date;
        }
    }
}
