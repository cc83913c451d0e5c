/*
 * Stand-in for the Google Maps Android API (play-services-maps): see GoogleMap.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
