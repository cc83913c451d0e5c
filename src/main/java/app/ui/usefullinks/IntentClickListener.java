/*
 * Opens a link row's prepared Intent through the owning adapter's Context when the row is clicked.
 */
package app.ui.usefullinks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.R;

import app.ui.dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the link's intent on click and shows an error when no app can handle it.
 */
public final class IntentClickListener implements View.OnClickListener {
    public final UsefulLinksAdapter owner;
    public final Intent intent;

    public IntentClickListener(UsefulLinksAdapter owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's context is the one passed to UsefulLinksAdapter, so both the started
        // activity and the error dialog use it.
        UsefulLinksAdapter adapter = owner;
        Intent intent = this.intent;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(intent, "$intent");
        try {
            // Any exception from startActivity, such as no installed app handling the intent, is
            // logged and turned into an error dialog with the intent_app_not_found text instead of
            // crashing the click.
            adapter.context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialog md = new MessageDialog();
            Context context = adapter.context;
            String string = context.getString(R.string.intent_app_not_found);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.intent_app_not_found)");
            md.showError(context, string);
        }
    }
}
