// Plain stand-in for the Facebook login SDK (not rebuilt): reads the account chooser's answer to
// LoginManager's request and tells the registered login callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class CallbackManager {

    private FacebookCallback<LoginResult> callback;

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void registerCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Success only when the account has an email; other request codes are not for this manager.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED || data == null) {
            callback.onCancel();
        } else if (TextUtils.isEmpty(data.getStringExtra(LoginManager.EXTRA_EMAIL))) {
            callback.onError(new FacebookException("No email in the account"));
        } else {
            AccessToken token = new AccessToken(data);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        }
    }
}
