/*
 * Maps a loading flag to the activity's progress display: true shows loading, and false pops the
 * top fragment.
 */
package app.ui.facebook.listeners;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;
import app.ui.base.BaseActivity;

public final class ProgressVisibilityObserver implements Observer {
    public final LoginFromFacebookActivity activity;

    public ProgressVisibilityObserver(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFromFacebookActivity activity = this.activity;
        Boolean loading = (Boolean) obj;
        if (loading) {
            String message;
            // The login progress text is used only when the screen came from login; otherwise an
            // empty message is passed to showLoading.
            if (activity.isFromLoginScreen()) {
                message = activity.getString(R.string.login_progress);
            } else {
                message = "";
            }
            // The second argument is false for every loading state this observer shows.
            activity.showLoading(message, false);
        } else {
            activity.popFragment();
        }
    }
}
