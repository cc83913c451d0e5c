/*
 * Click handler that opens the main screen with HomeType.Private, using the generic document
 * activity as both the caller and the context.
 */
package app.photo.confirm;

import android.view.View;

import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmPictureDocumentsGenericActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PrivateTypeClickListener implements View.OnClickListener {
    public final ConfirmPictureDocumentsGenericActivity activity;

    public PrivateTypeClickListener(ConfirmPictureDocumentsGenericActivity confirmPictureDocumentsGenericActivity) {
        this.activity = confirmPictureDocumentsGenericActivity;
    }

    @Override
    public final void onClick(View it) {
        ConfirmPictureDocumentsGenericActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The listener keeps no state of its own, so every click opens the main screen again with
        // the same type.
        activity.openMainActivity(activity, HomeType.Private);
    }
}
