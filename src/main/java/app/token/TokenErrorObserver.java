/*
 * Observes token errors. It always toasts the error's message and cause, then compares the message
 * with one exact text to choose between the blocked-user dialog and a new token check.
 */
package app.token;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.token.TokenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TokenErrorObserver implements Observer {

    public final TokenActivity activity;

    public TokenErrorObserver(TokenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        TokenActivity activity = this.activity;
        Throwable e = (Throwable) value;
        // A null message or a missing cause is concatenated as the text "null".
        Toast toast = Toast.makeText(activity, "Erro ao gerar permiss\u00e3o " + e.getMessage() + ", " + e.getCause(), Toast.LENGTH_LONG);
        toast.show();
        // An empty response body is treated as success
        if (!Intrinsics.areEqual(e.getMessage(), "End of input at line 1 column 1 path $")) {
            // Any other message, including a null one, shows the blocked-user dialog with the
            // token_not_found text.
            String message = activity.getString(R.string.token_not_found);
            activity.showUserBlockedDialog(message);
        } else {
            activity.checkToken();
        }

    }
}
