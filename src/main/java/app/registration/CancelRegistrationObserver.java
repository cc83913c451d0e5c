/*
 * Follows a cancel-in-progress flag. True shows a loading overlay with an empty message; false
 * cancels any pending documents call and pops the current fragment.
 */
package app.registration;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CancelRegistrationObserver implements Observer {
    public final ConfirmRegistrationActivity activity;

    public CancelRegistrationObserver(ConfirmRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmRegistrationActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        ConfirmRegistrationActivity.Companion companion = ConfirmRegistrationActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(it);
        if (it) {
            activity.showLoading("", true);
            // Returning here limits the cancel-and-pop path to a false value. A null value has
            // already thrown at the check above.
            return;
        }
        retrofit2.Call<Void> call = activity.getProfileViewModel().documentsCall;
        // The call may be null; the cancel is then skipped, but the fragment is still popped.
        if (call != null) {
            call.cancel();
        }
        activity.popFragment();
    }
}
