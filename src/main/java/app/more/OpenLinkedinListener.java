/*
 * Click handler on the about-us screen that parses the linkedin_link string resource into a Uri
 * and opens it with an ACTION_VIEW intent started from the fragment's context.
 */
package app.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import br.com.garlebex.roadcardapp.R;

public final class OpenLinkedinListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    public OpenLinkedinListener(AboutUsFragment aboutUsFragment) {
        this.fragment = aboutUsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int i = AboutUsFragment.unused;
        Context context = fragment.getContext();
        // A detached fragment has no context, so this throws NullPointerException instead of
        // reaching startActivity with null.
        Objects.requireNonNull(context);
        String string = fragment.getString(R.string.linkedin_link);
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
    }
}
