/*
 * Shows the about-us screen. Once the activity is created, it sets the toolbar title and binds the
 * four social buttons to listeners. Each listener holds this fragment and opens a link taken from
 * a string resource. The method then fills the version label with the installed package's version
 * name, and getLayoutId supplies the layout that holds these views.
 */
package app.more;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseFragment;

import br.com.garlebex.roadcardapp.R;

public final class AboutUsFragment extends BaseFragment {
    public static final int unused = 0;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The whole body sits in one try so that the checked exception getPackageInfo can throw
        // reaches the caller unchanged through sneakyThrow, instead of being declared or wrapped.
        try {
            super.onActivityCreated(savedInstanceState);
            String string = getString(R.string.about_us_title);
            setToolbarTitle(string);
            ((ImageView) (getView() == null ? null : getView().findViewById(R.id.facebookButton))).setOnClickListener(new OpenFacebookListener(this));
            ((ImageView) (getView() == null ? null : getView().findViewById(R.id.twitterButton))).setOnClickListener(new OpenTwitterListener(this));
            ((ImageView) (getView() == null ? null : getView().findViewById(R.id.linkedInButton))).setOnClickListener(new OpenLinkedinListener(this));
            ((ImageView) (getView() == null ? null : getView().findViewById(R.id.youtubeButton))).setOnClickListener(new OpenYoutubeListener(this));
            TextView versionView = (TextView) (getView() == null ? null : getView().findViewById(R.id.app_version));
            Activity activity = getActivity();
            String versionName;
            // Without an attached activity there is no package manager to ask, so the label falls
            // back to version 1.0.
            if (activity == null) {
                versionName = "1.0";
            } else {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                versionName = packageInfo.versionName;
            }
            versionView.setText(getString(R.string.app_version_label, versionName));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
