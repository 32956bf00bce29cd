// Plain stand-in for the Facebook login SDK (not rebuilt): the token of a login, holding the
// account the chooser returned (see LoginManager).
package com.facebook;

import android.content.Intent;

public class AccessToken {

    private static AccessToken current;

    final Intent account;

    AccessToken(Intent account) {
        this.account = account;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
