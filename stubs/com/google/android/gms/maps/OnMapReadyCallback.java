package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps.OnMapReadyCallback).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
