/*
 * Stand-in for Google Maps Android API's model classes (play-services-maps): see LatLng.
 */
package com.google.android.gms.maps.model;

/** Where the map looks: the centre and the zoom level. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
