// Plain stand-in for Google Play services sign-in (not rebuilt): the sign-in intent is the
// system account chooser; its result carries the account in the extras named on
// GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    /**
     * Nothing is remembered between sign-ins: the chooser always asks.
     */
    public void signOut(GoogleApiClient client) {
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, true,
                null, null, null, null);
    }

    /**
     * Success only when the result holds an email.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || TextUtils.isEmpty(data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL))) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data));
    }
}
