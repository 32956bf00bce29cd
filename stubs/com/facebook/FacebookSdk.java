// Plain stand-in for the Facebook login SDK (not rebuilt): nothing to set up.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
