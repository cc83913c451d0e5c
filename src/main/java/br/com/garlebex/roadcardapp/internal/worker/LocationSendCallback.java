/*
 * Handles the reply to a position upload. Every completed HTTP exchange is logged with its status
 * code. Only a 2xx reply records the sent location, in private shared preferences (mode 0) under
 * prefs_lat_location. Non-2xx replies and transport failures leave the stored value untouched, and
 * failures are only logged.
 */
package br.com.garlebex.roadcardapp.internal.worker;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class LocationSendCallback implements Callback<Void> {
    public final Context context;
    public final Location location;

    public LocationSendCallback(Context context, Location location) {
        this.context = context;
        this.location = location;
    }
    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        Log.d("SendLocation", "Status code " + response.code());
        if (response.isSuccessful()) {
            // Stores the last sent location as JSON, or an empty value when there is none
            SharedPreferences.Editor editor;
            String value;
            if (location == null) {
                editor = context.getSharedPreferences("com.roadcard.android.prefs", 0).edit();
                value = "";
            } else {
                // Gson writes the LatLng fields by name, so a location at -23.5, -46.6 is stored
                // as {"latitude":-23.5,"longitude":-46.6}.
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                editor = context.getSharedPreferences("com.roadcard.android.prefs", 0).edit();
                value = new Gson().toJson(latLng);
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.putString("prefs_lat_location", value).apply();
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Log.d("SendLocation", t.toString());
    }
}
