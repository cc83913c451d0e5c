/*
 * Abandons the registration and returns to the public home. It deletes every stored picture,
 * resets the processing status and opens the main activity in the Public mode. CancelClickListener
 * wires it to the first button of its dialog.
 */
package app.registration;

import android.view.View;

import app.util.PictureStorage;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link View.OnClickListener} for Home click event for {@link ConfirmRegistrationActivity}.
 */
public final class PublicHomeClickListener implements View.OnClickListener {
    public final ConfirmRegistrationActivity activity;

    public PublicHomeClickListener(ConfirmRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConfirmRegistrationActivity activity = this.activity;
        ConfirmRegistrationActivity.Companion companion = ConfirmRegistrationActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Throws a NullPointerException when the profile view model is missing, before any picture
        // is deleted.
        Objects.requireNonNull(activity.getProfileViewModel());
        PictureStorage.instance.deleteAllPictures();
        activity.resetProcessingStatus(activity);
        activity.openMainActivity(activity, HomeType.Public);
    }
}
