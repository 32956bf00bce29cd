// Plain stand-in for the Facebook login SDK (not rebuilt): a login error.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
