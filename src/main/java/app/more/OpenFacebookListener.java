/*
 * Click handler on the about-us screen that opens the facebook_link string resource with an
 * ACTION_VIEW intent, letting the system choose whichever app or browser handles that address.
 */
package app.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import br.com.garlebex.roadcardapp.R;

public final class OpenFacebookListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    public OpenFacebookListener(AboutUsFragment aboutUsFragment) {
        this.fragment = aboutUsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int i = AboutUsFragment.unused;
        Context context = fragment.getContext();
        // Fails fast with a NullPointerException when the fragment is detached and has no context,
        // before the intent is built.
        Objects.requireNonNull(context);
        String string = fragment.getString(R.string.facebook_link);
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
    }
}
