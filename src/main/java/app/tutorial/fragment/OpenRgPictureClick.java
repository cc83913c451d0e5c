/*
 * Click handler for RgTutorialFragment's BtnAhead. It opens TakePictureRgActivity with the stored
 * driver and the four values the fragment copied from its arguments.
 */
package app.tutorial.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureRgActivity;

import com.google.gson.Gson;

import java.util.Objects;

public final class OpenRgPictureClick implements View.OnClickListener {

    public final RgTutorialFragment fragment;

    public OpenRgPictureClick(RgTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Intent takeRgPicture = new Intent(fragment.getContext(), TakePictureRgActivity.class);
        Context context = fragment.getContext();
        Objects.requireNonNull(context);
        // The driver being registered is kept as JSON in the shared preferences
        takeRgPicture.putExtra("transientDriverData", new Gson().fromJson(context.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_mid_driver", "{}"), MidDriver.class));
        // These values go in without null checks, so when the fragment had no arguments bundle
        // they are stored as null extras.
        takeRgPicture.putExtra("RG", fragment.rgPicture);
        takeRgPicture.putExtra("SELFIE_AND_RG", fragment.selfieAndRg);
        takeRgPicture.putExtra("SKIP_IMAGE_NAME", fragment.skipImageName);
        takeRgPicture.putExtra("createAccountPiceturesArgs", fragment.createAccountPictures);
        fragment.startActivity(takeRgPicture);
    }

}
