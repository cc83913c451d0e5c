package app.password.create;

import android.content.Intent;
import android.content.SharedPreferences;

import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity;
import br.com.garlebex.roadcardapp.ui.tutorial.defaultTutorial.TutorialDefaultActivity;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SaveDriverObserver implements Observer {
    public final NewPasswordActivity activity;

    public SaveDriverObserver(NewPasswordActivity newPasswordActivity) {
        this.activity = newPasswordActivity;
    }

    /**
     * A null driver is ignored: nothing is stored and no screen opens.
     */
    @Override
    public final void onChanged(Object obj) {
        NewPasswordActivity.Companion companion = NewPasswordActivity.Companion;
        NewPasswordActivity newPasswordActivity = this.activity;
        MidDriver midDriver = (MidDriver) obj;
        Intrinsics.checkNotNullParameter(newPasswordActivity, "this$0");
        if (midDriver != null) {
            Intrinsics.checkNotNullParameter(newPasswordActivity, "context");
            Intrinsics.checkNotNullParameter(midDriver, "driver");
            // Store the driver as JSON, then open the selfie tutorial
            String json = new Gson().toJson(midDriver);
            // Mode 0 is Context.MODE_PRIVATE. The file name and key must match wherever the stored
            // driver is read back.
            SharedPreferences sharedPreferences = newPasswordActivity.getSharedPreferences("com.roadcard.android.prefs", 0);
            String str = "prefs_mid_driver";
            // apply writes to disk asynchronously, but later reads through the same preferences
            // already see the new JSON.
            sharedPreferences.edit().putString(str, json).apply();
            // The driver also travels as an intent extra. This activity is not finished, so Back
            // returns here.
            Intent intent = new Intent(newPasswordActivity, TutorialDefaultActivity.class);
            intent.putExtra("documentViewArgs", DocumentsView.Companion.generateSelfie("EM_ANALISE"));
            intent.putExtra("transientDriverData", midDriver);
            intent.putExtra("createAccountPiceturesArgs", true);
            intent.putExtra("SELFIE", true);
            newPasswordActivity.startActivity(intent);
        }
    }
}
