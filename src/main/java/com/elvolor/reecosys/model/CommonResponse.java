/*
 * Carries only a success flag and a message, which default to false and empty text, for replies
 * that return no data.
 */
package com.elvolor.reecosys.model;

public class CommonResponse {
    private boolean Success = false;
    private String Message = "";

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
