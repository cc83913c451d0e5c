/*
 * Persists the driver from each emission: the MidDriver is serialized to JSON with Gson and
 * written under one key in the app's private SharedPreferences file, replacing any earlier value.
 */
package app.resume.rg.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.photo.resume.rg.ResumeRgActivity;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

@SuppressWarnings({"NullableProblems", "Convert2Lambda"})
public final class SaveDriverObserver implements Observer {
    public SaveDriverObserver(ResumeRgActivity activity) {
        this.activity = activity;
    }

    public final ResumeRgActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Context context = (Context) this.activity;
        MidDriver midDriver = (MidDriver) obj;
        KProperty<Object>[] kPropertyArr = ResumeRgActivity.delegates;
        Intrinsics.checkParameterIsNotNull(context, "this$0");
        // A null emission throws here, so nothing is written for it.
        Intrinsics.checkExpressionValueIsNotNull(midDriver, "it");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(midDriver, "driver");
        String midDriverDataJson = (new Gson()).toJson(midDriver);
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        sharedPreferences.edit().putString("prefs_mid_driver", midDriverDataJson).apply();
    }
}
