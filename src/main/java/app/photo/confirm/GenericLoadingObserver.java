/*
 * Maps a Boolean loading flag to the generic document screen's UI. True shows the loading view
 * with an empty message, and false pops the top fragment. The behavior matches
 * PictureLoadingObserver.
 */
package app.photo.confirm;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmPictureDocumentsGenericActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class GenericLoadingObserver implements Observer {
    public final ConfirmPictureDocumentsGenericActivity activity;

    public GenericLoadingObserver(ConfirmPictureDocumentsGenericActivity confirmPictureDocumentsGenericActivity) {
        this.activity = confirmPictureDocumentsGenericActivity;
    }

    @Override
    public final void onChanged(Object it) {
        ConfirmPictureDocumentsGenericActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean isLoading = (Boolean) it;
        // Throws when the observed value is null, so the source has to publish a non-null Boolean.
        Intrinsics.checkNotNull(isLoading);
        if (isLoading.booleanValue()) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }
    }
}
