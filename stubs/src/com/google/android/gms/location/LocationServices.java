/*
 * Stand-in for Google Play services' location API (play-services-location), which needs the Play
 * services app on the device and so never answers under Robolectric. Only what the app calls.
 */
package com.google.android.gms.location;

import android.content.Context;

/** Entry point of the fused location provider (stand-in: see FusedLocationProviderClient). */
public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
