/*
 * Click handler for CrlvTutorialFragment's BtnAhead. It opens TakeVehicleDocumentActivity with the
 * fragment's createAccountPictures flag and the stored driver. It also passes the
 * cnhSkippedPictureArgs flag, copied from the hosting activity's launch intent.
 */
package app.tutorial.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeVehicleDocumentActivity;

import com.google.gson.Gson;

import java.util.Objects;

public final class OpenVehicleDocumentClick implements View.OnClickListener {

    public final CrlvTutorialFragment fragment;

    public OpenVehicleDocumentClick(CrlvTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Intent takeCrlvPicture = new Intent(this.fragment.getContext(), TakeVehicleDocumentActivity.class);
        // CrlvTutorialFragment attaches this listener only after its null check passes, so this
        // value is non-null whenever a click can happen.
        takeCrlvPicture.putExtra("createAccountPiceturesArgs", this.fragment.createAccountPictures);
        Context context = this.fragment.getContext();
        Objects.requireNonNull(context);
        // The driver being registered is kept as JSON in the shared preferences
        takeCrlvPicture.putExtra("transientDriverData", new Gson().fromJson(context.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_mid_driver", "{}"), MidDriver.class));
        // The flag falls back to false when there is no activity, no intent, no extras or no such
        // key; for example, an activity started without extras yields false.
        Activity activity = this.fragment.getActivity();
        Intent intent = null;
        if (activity != null) {
            intent = activity.getIntent();
        }
        final Intent intent2 = intent;
        boolean cnhSkippedPictureArgs;
        if (intent != null) {
            final Bundle extras = intent2.getExtras();
            if (extras != null) {
                // getBoolean itself also returns false when the key is absent.
                cnhSkippedPictureArgs = extras.getBoolean("cnhSkippedPictureArgs");
            } else {
                cnhSkippedPictureArgs = false;
            }

        } else {
            cnhSkippedPictureArgs = false;
        }

        takeCrlvPicture.putExtra("cnhSkippedPictureArgs", cnhSkippedPictureArgs);
        this.fragment.startActivity(takeCrlvPicture);
    }

}
