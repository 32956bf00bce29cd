// Plain stand-in for the Google Maps renderer (not rebuilt): a marker; its title is kept.
package com.google.android.gms.maps.model;

public class MarkerOptions {

    private String title;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }
}
