/*
 * Clickable span that, when tapped, opens the dialer prefilled with one fixed number, starting the
 * activity from the context of the TextView passed to the constructor.
 */
package app.util.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * A clickable span that opens the dialer with the support number.
 */
public final class DialSpan extends ClickableSpan {
	public final TextView textView;

	@Override
	public void onClick(View widget) {
		Intrinsics.checkNotNullParameter(widget, "widget");
		Context context = this.textView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter("08000000000", "numberStr");
		// ACTION_DIAL only shows the number in the dialer and leaves the call to the user, so no
		// call permission is needed.
		Intent intent = new Intent("android.intent.action.DIAL");
		intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", "08000000000")));
		context.startActivity(intent);
	}

	public DialSpan(TextView textView) {
		this.textView = textView;
	}
}
