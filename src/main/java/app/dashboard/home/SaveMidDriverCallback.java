/*
 * Observer that turns each non-null MidDriver into JSON with Gson and stores it in the app's
 * shared preferences under prefs_mid_driver, replacing any earlier value.
 */
package app.dashboard.home;

import android.content.Context;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import com.google.gson.Gson;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * Saves driver data when response returns.
 */
public final class SaveMidDriverCallback implements Observer {
    public final Context context;

    public SaveMidDriverCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onChanged(Object value) {
        Context context = this.context;
        MidDriver driver = (MidDriver) value;
        KProperty<Object>[] delegatedProperties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(context, "$context");
        // A null driver is ignored, so the JSON stored earlier stays in place.
        if (driver != null) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(driver, "driver");
            String json = (new Gson()).toJson(driver);
            // apply() writes asynchronously, so the value may not be on disk yet when onChanged
            // returns.
            context.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("prefs_mid_driver", json).apply();
        }

    }
}
