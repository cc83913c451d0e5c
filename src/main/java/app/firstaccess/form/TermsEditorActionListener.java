/*
 * Lets the keyboard's done action on a first-access text field open TermsOfUseActivity.
 */
package app.firstaccess.form;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TermsEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * The view and the event are not used, so only actionId decides the outcome; an event that
     * arrives with any other action id does nothing here.
     */
    public static boolean handleEditorAction(final FirstAccessActivity activity, final TextView view, final int actionId, final KeyEvent event) {
        r.u.g<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter((Activity) activity, "this$0");
        boolean handled;
        // 6 is the "done" IME action
        if (actionId == 6) {
            activity.startActivity(new Intent((Activity) activity, TermsOfUseActivity.class));
            // Returning true consumes the action, so the default done handling does not also run;
            // any other action id returns false and is left to the default handling.
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        return handleEditorAction(this.activity, v, actionId, event);
    }

    public TermsEditorActionListener(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
