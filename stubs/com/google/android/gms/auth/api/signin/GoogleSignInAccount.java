// Plain stand-in for Google Play services sign-in (not rebuilt): the account read from the
// chooser's result extras (EXTRA_* below; the email under the chooser's own account-name key).
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;
import android.net.Uri;

/**
 * The display name is joined from the given and family names, so it is empty rather than null when
 * both are absent, while Play services can return null.
 */
public class GoogleSignInAccount {

    public static final String EXTRA_ID = "accountId";
    public static final String EXTRA_EMAIL = AccountManager.KEY_ACCOUNT_NAME;
    public static final String EXTRA_GIVEN_NAME = "givenName";
    public static final String EXTRA_FAMILY_NAME = "familyName";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    private final Intent data;

    GoogleSignInAccount(Intent data) {
        this.data = data;
    }

    public String getId() {
        return data.getStringExtra(EXTRA_ID);
    }

    public String getEmail() {
        return data.getStringExtra(EXTRA_EMAIL);
    }

    public String getGivenName() {
        return data.getStringExtra(EXTRA_GIVEN_NAME);
    }

    public String getFamilyName() {
        return data.getStringExtra(EXTRA_FAMILY_NAME);
    }

    public String getDisplayName() {
        String given = getGivenName();
        String family = getFamilyName();
        return ((given == null ? "" : given) + " " + (family == null ? "" : family)).trim();
    }

    public Uri getPhotoUrl() {
        String url = data.getStringExtra(EXTRA_PHOTO_URL);
        return url == null ? null : Uri.parse(url);
    }
}
