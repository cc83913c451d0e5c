/*
 * Opens TermsOfUseActivity from the first-access screen each time the bound view is clicked.
 */
package app.firstaccess.form;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenTermsClickListener implements View.OnClickListener {

    public static void handleClick(final FirstAccessActivity activity, final View v) {
        r.u.g<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter((Activity) activity, "this$0");
        // The intent carries no extras, and the first-access activity is not finished, so it stays
        // in the back stack beneath the terms screen; TermsEditorActionListener opens the same
        // screen from the keyboard.
        Intent intent = new Intent((Activity) activity, TermsOfUseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public final void onClick(final View v) {
        handleClick(this.activity, v);
    }

    public OpenTermsClickListener(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
