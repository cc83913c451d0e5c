package app.util.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import r.r.c.j;

/**
 * A clickable span that opens the dialer with the support number.
 */
public final class DialSpan extends ClickableSpan {
	public final TextView textView;

	@Override
	public void onClick(View widget) {
		j.e(widget, "widget");
		Context context = this.textView.getContext();
		j.d(context, "context");
		j.e(context, "context");
		j.e("08000000000", "numberStr");
		// ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
		// no call permission.
		Intent intent = new Intent("android.intent.action.DIAL");
		intent.setData(Uri.parse(j.j("tel:", "08000000000")));
		context.startActivity(intent);
	}

	public DialSpan(TextView textView) {
		this.textView = textView;
	}
}
