/*
 * Kotlin no-argument function that asks the user for the token screen's permissions. Invoking it
 * builds a MessageDialog with the request_permission_token text and configures it with one click
 * listener.
 */
package app.token;

import android.app.Activity;
import android.view.LayoutInflater;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.token.TokenActivity;

import java.util.ArrayList;

import app.ui.dialog.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestPermissionAction extends Lambda<Unit> implements Function0<Unit> {

    public final TokenActivity activity;
    public final ArrayList<String> permissions;

    public RequestPermissionAction(TokenActivity activity, ArrayList<String> permissions) {
        super(0);
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public Unit invoke() {
        MessageDialog dialog = new MessageDialog();
        Activity context = this.activity;
        String message = context.getString(R.string.request_permission_token);

        LayoutInflater inflater = LayoutInflater.from(this.activity);
        dialog.inflateMessage(context, message, inflater);
        // The listener receives the activity, the permission list and this dialog, so the click
        // has both the dialog and the permissions to work with.
        PermissionClickListener listener = new PermissionClickListener(this.activity, this.permissions, dialog);
        MessageDialog.configure$default(dialog, listener, null, false, 6, null);
        return Unit.INSTANCE;
    }

}
