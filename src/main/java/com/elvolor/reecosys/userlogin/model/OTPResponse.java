/*
 * Holds a reply made of a message, a success flag and a plain string payload; the constructor sets
 * them to empty strings and false, so a fresh object returns no nulls.
 */
package com.elvolor.reecosys.userlogin.model;

public class OTPResponse {
    private String Message;
    private boolean Success;
    private String Data;

    public OTPResponse() {
        Message = "";
        Success = false;
        Data = "";
    }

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

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
