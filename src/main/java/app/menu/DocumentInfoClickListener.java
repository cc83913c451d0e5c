/*
 * Handles a tap on an approved document tile by showing a StatusDialog for the document's status
 * with a fixed up-to-date message. The dialog is inflated from the status layout, then configured
 * with DialogOkListener so its button dismisses it.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.dialog.MessageDialog;
import app.ui.dialog.StatusDialog;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.TypeDocument;

public final class DocumentInfoClickListener implements View.OnClickListener {
    public final DocumentsView doc;
    public final Context context;
    public final SendDocumentsAdapter adapter;

    public DocumentInfoClickListener(DocumentsView doc, Context context, SendDocumentsAdapter adapter) {
        this.doc = doc;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Documents whose type is TypeDocument.None get no dialog, so the tap does nothing.
        if (doc.getTypeDoc() != TypeDocument.None) {
            StatusDialog dialog = new StatusDialog(doc.getStatus());
            // Create dialog with resources
            View rootView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_layout_status, null);
            // The layout is inflated with no parent because the view goes to the dialog, not into
            // a view group.
            dialog.inflateStatus(context, context.getString(R.string.congratulations_yours_data_is_up_to_date), rootView);

            // Configure and show dialog
            MessageDialog.configure$default(dialog, new DialogOkListener(dialog), null, false, 6, null);
        }
    }
}
