// Plain stand-in for the Google Maps renderer (not rebuilt): draws nothing; records the app's map
// markers and its last camera move, for reading through the getters.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap() {
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    /**
     * Null before the first camera move.
     */
    public LatLng getCameraTarget() {
        return camera == null ? null : camera.target;
    }
}
