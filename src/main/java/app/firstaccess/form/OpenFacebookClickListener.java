/*
 * Click handler that opens ProfileFacebookActivity from the first-access screen, with the
 * isFromLoginScreen extra set.
 */
package app.firstaccess.form;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.facebook.ProfileFacebookActivity;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenFacebookClickListener implements View.OnClickListener {

    public static void handleClick(final FirstAccessActivity activity, final View v) {
        r.u.g<Object>[] delegateProperties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter((Activity) activity, "this$0");
        // The activity is null-checked twice, first as the listener's owner and then as the
        // intent's context.
        Intrinsics.checkNotNullParameter((Activity) activity, "context");
        Intent intent = new Intent((Activity) activity, (Class<?>) ProfileFacebookActivity.class);
        // The extra is fixed at false for every click that goes through this listener.
        intent.putExtra("isFromLoginScreen", false);
        activity.startActivity(intent);
    }

    @Override
    public final void onClick(final View v) {
        handleClick(this.activity, v);
    }

    public OpenFacebookClickListener(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
