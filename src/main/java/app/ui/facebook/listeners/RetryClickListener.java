/*
 * Asks the activity's view model to retry when clicked; what gets retried is decided by the view
 * model.
 */
package app.ui.facebook.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final LoginFromFacebookActivity activity;

    public RetryClickListener(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The view model is fetched from the activity on each click rather than cached in a field.
        activity.getViewModel().retry();
    }
}
