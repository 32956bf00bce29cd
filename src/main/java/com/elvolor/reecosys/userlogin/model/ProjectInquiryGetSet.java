/*
 * Carries a reply's message and success flag; a fresh instance reads empty text and false.
 */
package com.elvolor.reecosys.userlogin.model;

public class ProjectInquiryGetSet {

    private String Message = "";
    private boolean Success = false;

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return Success;
    }
}
