// Plain stand-in for the Facebook login SDK (not rebuilt): login is the system account chooser,
// started for a result with REQUEST_CODE; the result carries the account in the EXTRA_* extras
// (the email under the chooser's own account-name key), read by CallbackManager.
package com.facebook.login;

import android.accounts.AccountManager;
import android.app.Activity;

import com.facebook.AccessToken;

import java.util.Collection;

public class LoginManager {

    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_ID = "accountId";
    public static final String EXTRA_EMAIL = AccountManager.KEY_ACCOUNT_NAME;
    public static final String EXTRA_GIVEN_NAME = "givenName";
    public static final String EXTRA_FAMILY_NAME = "familyName";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * The permissions are not used: the account holds every field the Graph answer gives.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(AccountManager.newChooseAccountIntent(null, null,
                new String[]{"com.facebook.auth.login"}, true, null, null, null, null), REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
