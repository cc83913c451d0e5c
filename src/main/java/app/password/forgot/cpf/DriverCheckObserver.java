/*
 * Handles the driver lookup result. Null shows the not-found error; a driver hides that error, is
 * saved as JSON under prefs_mid_driver and opens the questions screen.
 */
package app.password.forgot.cpf;

import android.content.Intent;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.password.forgot.questions.ForgotPasswordQuestionsActivity;
import br.com.garlebex.roadcardapp.ui.password.forgot.requestcpf.ForgotPasswordCpfActivity;

import com.google.gson.Gson;

import androidx.lifecycle.Observer;

public final class DriverCheckObserver implements Observer {
    public final ForgotPasswordCpfActivity activity;

    public DriverCheckObserver(ForgotPasswordCpfActivity forgotPasswordCpfActivity) {
        this.activity = forgotPasswordCpfActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MidDriver midDriver = (MidDriver) obj;
        ForgotPasswordCpfActivity forgotPasswordCpfActivity = this.activity;
        if (midDriver == null) {
            // The values 0 and 8 match View.VISIBLE and View.GONE.
            forgotPasswordCpfActivity.setErrorVisibility(0);
            return;
        }
        forgotPasswordCpfActivity.setErrorVisibility(8);
        String json = new Gson().toJson(midDriver);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // later reads of prefs_mid_driver, as in ContactConfirmation, see this driver.
        forgotPasswordCpfActivity.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("prefs_mid_driver", json).apply();
        forgotPasswordCpfActivity.startActivity(new Intent(forgotPasswordCpfActivity, ForgotPasswordQuestionsActivity.class));
    }
}
