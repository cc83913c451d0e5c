/*
 * Persists each observed MidDriver from the SMS check screen. The object is serialised to JSON
 * with Gson and written under "prefs_mid_driver" to the app's private shared preferences with
 * apply(), which saves in the background.
 */
package app.sms.listeners;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;

import com.google.gson.Gson;

public final class DriverSaveObserver implements Observer<Object> {

    public final SmsCheckActivity activity;

    public DriverSaveObserver(SmsCheckActivity smsCheckActivity) {
        this.activity = smsCheckActivity;
    }

    @Override
    public final void onChanged(Object object) {
        SmsCheckActivity this$0 = this.activity;
        MidDriver it = (MidDriver) object;
        String json = new Gson().toJson(it);
        this$0.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("prefs_mid_driver", json).apply();
    }
}
