/*
 * Click handler for CnhTutorialFragment's BtnAhead. It opens TakeDriverLicenseActivity with the
 * stored driver, a driver-license DocumentsView, and the fragment's createAccountPictures and
 * skipImageName values.
 */
package app.tutorial.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeDriverLicenseActivity;

import com.google.gson.Gson;

import java.util.Objects;

public final class OpenDriverLicenseClick implements View.OnClickListener {

    public final CnhTutorialFragment fragment;

    public OpenDriverLicenseClick(CnhTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The Intent is built from getContext before the null check below; that check guards the
        // shared-preferences read that follows.
        Intent driverLicense = new Intent(this.fragment.getContext(), TakeDriverLicenseActivity.class);
        Context context = this.fragment.getContext();
        Objects.requireNonNull(context);
        // The driver being registered is kept as JSON in the shared preferences
        driverLicense.putExtra("transientDriverData", new Gson().fromJson(context.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_mid_driver", "{}"), MidDriver.class));
        // The DocumentsView companion builds the document view from the status string EM_ANALISE.
        driverLicense.putExtra("documentViewArgs", DocumentsView.Companion.generateDriverLicense("EM_ANALISE"));
        Boolean createAccountPictures = this.fragment.createAccountPictures;
        // Both fragment fields must be non-null. skipImageName is null whenever SKIP_IMAGE_NAME
        // was missing from the fragment arguments, so a click then throws at the check below.
        Objects.requireNonNull(createAccountPictures);
        driverLicense.putExtra("createAccountPiceturesArgs", createAccountPictures.booleanValue());
        String skipImageName = this.fragment.skipImageName;
        Objects.requireNonNull(skipImageName);
        driverLicense.putExtra("SKIP_IMAGE_NAME", skipImageName);
        this.fragment.startActivity(driverLicense);
    }
}
