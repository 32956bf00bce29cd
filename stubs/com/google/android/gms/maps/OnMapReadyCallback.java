// Plain stand-in for the Google Maps renderer (not rebuilt): receives the map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
