package app.ui.dialog;

import android.content.Context;
import android.view.View;

import br.com.garlebex.roadcardapp.data.model.StatusProfileDocuments;

/**
 * Message dialog about one document, built on the status layout the caller inflates.
 */
public class StatusDialog extends MessageDialog {
    public final StatusProfileDocuments status;

    public StatusDialog(StatusProfileDocuments status) {
        this.status = status;
    }

    public final StatusDialog inflateStatus(Context context, String message, View view) {
        setDialogView(view);
        setContext(context);
        this.message = message;
        return this;
    }

    public final StatusDialog setContent(Context context, String title, View view) {
        return inflateStatus(context, title, view);
    }
}
