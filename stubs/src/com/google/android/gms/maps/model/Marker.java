/*
 * Stand-in for Google Maps Android API's model classes (play-services-maps): see LatLng.
 */
package com.google.android.gms.maps.model;

/** A pin on the map: position, icon and the app's tag. */
public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
