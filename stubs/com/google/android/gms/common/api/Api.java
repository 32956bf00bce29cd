// Plain stand-in for Google Play services (not rebuilt): names an API added to a GoogleApiClient.
package com.google.android.gms.common.api;

public class Api {
}
