/*
 * Persists each driver status delivered to this observer. It serialises the status to JSON with
 * Gson and writes it under the key prefs_driver_status in the app's private shared preferences.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.network.response.DriverStatusResponse;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;

import com.google.gson.Gson;

public final class DriverStatusObserver implements Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        DriverStatusResponse driverStatus = (DriverStatusResponse) obj;
        MainActivity.Companion companion = MainActivity.Companion;
        Context context = mainActivity;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.roadcard.android.prefs", 0);
        // apply writes asynchronously. A null status is written as the JSON text null, so the key
        // is kept rather than removed.
        sharedPreferences.edit().putString("prefs_driver_status", new Gson().toJson(driverStatus)).apply();
    }

    public DriverStatusObserver(MainActivity activity) {
        this.activity = activity;
    }
}
