/*
 * Click handler for CrlvTutorialFragment's BtnNotNowCrlv. It opens ConfirmRegistrationActivity
 * through the companion's createIntent, with createAccountWithoutDocVehicleArgs set to true, the
 * fragment's createAccountPictures value and the in-progress driver read from shared preferences.
 */
package app.tutorial.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity;

import com.google.gson.Gson;

import java.util.Objects;

public final class OpenConfirmRegistrationClick implements View.OnClickListener {

    public final CrlvTutorialFragment fragment;

    public OpenConfirmRegistrationClick(CrlvTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ConfirmRegistrationActivity.Companion companion = ConfirmRegistrationActivity.Companion;
        Context context = this.fragment.getContext();
        // getContext returns null once the fragment is detached, and this check throws in that
        // case.
        Objects.requireNonNull(context);
        Intent confirmRegistrationIntent = companion.createIntent(context).putExtra("createAccountWithoutDocVehicleArgs", true).putExtra("createAccountPiceturesArgs", this.fragment.createAccountPictures);
        Context driverContext = this.fragment.getContext();
        Objects.requireNonNull(driverContext);
        // The driver being registered is kept as JSON in the shared preferences
        confirmRegistrationIntent.putExtra("transientDriverData", new Gson().fromJson(driverContext.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_mid_driver", "{}"), MidDriver.class));
        this.fragment.startActivity(confirmRegistrationIntent);
    }

}
