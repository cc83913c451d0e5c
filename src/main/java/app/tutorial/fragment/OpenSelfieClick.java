/*
 * Click handler for SelfieTutorialFragment's BtnAhead. It opens TakeSelfieActivity with the stored
 * driver, a selfie DocumentsView and the four flags the fragment read from its arguments.
 */
package app.tutorial.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeSelfieActivity;

import com.google.gson.Gson;

import java.util.Objects;

public final class OpenSelfieClick implements View.OnClickListener {

    public final SelfieTutorialFragment fragment;

    public OpenSelfieClick(SelfieTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Intent takeSelfieIntent = new Intent(this.fragment.getContext(), TakeSelfieActivity.class);
        Context context = this.fragment.getContext();
        // Throws if the fragment is detached and has no context.
        Objects.requireNonNull(context);
        // The driver being registered is kept as JSON in the shared preferences
        takeSelfieIntent.putExtra("transientDriverData", new Gson().fromJson(context.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_mid_driver", "{}"), MidDriver.class));
        // The DocumentsView companion builds this from the status string EM_ANALISE, the same
        // status the driver-license click uses.
        takeSelfieIntent.putExtra("documentViewArgs", DocumentsView.Companion.generateSelfie("EM_ANALISE"));
        // The flags go in unchecked, so a fragment created without arguments passes null values.
        takeSelfieIntent.putExtra("SELFIE", this.fragment.selfiePicture);
        takeSelfieIntent.putExtra("SELFIE_AND_RG", this.fragment.selfieAndRg);
        takeSelfieIntent.putExtra("SELFIE_AND_CNH", this.fragment.selfieAndCnh);
        takeSelfieIntent.putExtra("createAccountPiceturesArgs", this.fragment.createAccountPictures);
        this.fragment.startActivity(takeSelfieIntent);
    }

}
