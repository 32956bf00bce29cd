// Plain stand-in for the retired Google+ API of Play services (not rebuilt): its API name only.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;

public class Plus {

    public static final Api API = new Api();
}
