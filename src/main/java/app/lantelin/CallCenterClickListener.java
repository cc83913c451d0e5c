/*
 * Opens the phone dialer with the call center number when the attached view is clicked. onClick
 * reads R.string.call_center_number from the fragment, wraps it in an ACTION_DIAL intent and
 * starts that intent from the fragment's context.
 */
package app.lantelin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import br.com.garlebex.roadcardapp.R;

import kotlin.jvm.internal.Intrinsics;
import r.u.g;

/**
 * Button click listener that opens the phone dialer with the call center number.
 */
public final class CallCenterClickListener implements View.OnClickListener {
    public final LantelinFragment fragment;

    public CallCenterClickListener(LantelinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        g<Object>[] propertyDelegates = null;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getContext() returns null once the fragment is detached, so checkNotNull throws and no
        // dialer is opened from a detached fragment.
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        String callCenterNumber = fragment.getString(R.string.call_center_number);
        Intrinsics.checkNotNullExpressionValue(callCenterNumber, "getString(R.string.call_center_number)");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callCenterNumber, "numberStr");
        // ACTION_DIAL only shows the number in the dialer and places no call. For example, a
        // string of 12345 becomes the URI tel:12345.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", callCenterNumber)));
        context.startActivity(intent);
    }
}
