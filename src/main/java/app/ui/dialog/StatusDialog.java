package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.StatusProfileDocuments;

/**
 * Message dialog about one document, built on the status layout the caller inflates
 * (dialog_layout_status): the status it was made with shows as its label and icon above the
 * message (Approved, Under analysis, Disapproved, Send blocked...; a status without an image
 * shows no icon).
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
        ((TextView) view.findViewById(R.id.dialogStatusTextView)).setText(status.getValue());
        ImageView image = view.findViewById(R.id.dialogStatusImage);
        if (status.getImage() != 0) {
            image.setImageResource(status.getImage());
        } else {
            image.setVisibility(View.GONE);
        }
        return this;
    }

    /** The callers' other name for inflateStatus: the text is the dialog's message. */
    public final StatusDialog setContent(Context context, String title, View view) {
        return inflateStatus(context, title, view);
    }
}
