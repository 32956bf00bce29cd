// Plain stand-in for Google Play services (not rebuilt): an OAuth scope, accepted and not used.
package com.google.android.gms.common.api;

public class Scope {

    public Scope(String scopeUri) {
    }
}
