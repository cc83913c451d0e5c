/*
 * Kotlin no-argument function used when the token screen cannot be opened. It builds a
 * MessageDialog by hand with the cannot_open_the_token_screen message and wires its single
 * listener to a FinishActivityAction for this activity.
 */
package app.token;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.token.TokenActivity;

import app.util.dialog.ExecuteOnClickListener;
import app.ui.dialog.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowTokenErrorDialogAction extends Lambda<Unit> implements Function0<Unit> {

    public final TokenActivity activity;

    public ShowTokenErrorDialogAction(TokenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        MessageDialog dialog = new MessageDialog();
        Activity context = this.activity;
        String message = context.getString(R.string.cannot_open_the_token_screen);
        FinishActivityAction execute = new FinishActivityAction(this.activity);
        // With a null root, the attachToRoot flag is ignored and the inflated layout itself is
        // returned, so dialogView is the root of dialog_layout.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null, true);
        dialog.setDialogView(dialogView);
        dialog.setContext(context);
        // View, context and message are set one by one here, where the other dialogs in this
        // package pass a message and an inflater to inflateMessage.
        dialog.message = message;
        ExecuteOnClickListener listener = new ExecuteOnClickListener(execute, dialog);
        MessageDialog.configure$default(dialog, listener, null, false, 6, null);
        return Unit.INSTANCE;
    }
}
