/*
 * On click, shows a StatusDialog built from the document's status, with text chosen by its
 * document type and a DialogDismissListener attached. Documents whose type is None get no dialog
 * at all.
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
import kotlin.jvm.internal.Intrinsics;

public final class UnderAnalysisDocumentClickListener implements View.OnClickListener {
    public final DocumentsView document;
    public final Context context;
    public final SendDocumentsAdapter owner;

    @Override
    public final void onClick(View view) {
        DocumentsView doc = document;
        Context ctx = context;
        SendDocumentsAdapter adapter = owner;
        Intrinsics.checkNotNullParameter(doc, "$doc");
        Intrinsics.checkNotNullParameter(ctx, "$context");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        if (doc.getTypeDoc() != TypeDocument.None) {
            StatusDialog statusDialog = new StatusDialog(doc.getStatus());
            // The title follows the enum ordinal: 0 uses the image-in-analysis text, 1 uses the
            // document-in-analysis text, and any other ordinal gives an empty title.
            int ordinal = doc.getTypeDoc().ordinal();
            View inflate;
            String title;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    title = "";
                } else {
                    title = ctx.getString(R.string.document_in_analysis_msg_status);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…t_in_analysis_msg_status)");
                }
            } else {
                title = ctx.getString(R.string.image_in_analysis_msg_status);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…e_in_analysis_msg_status)");
            }
            // The status layout is inflated without a parent and passed to the dialog together
            // with the context and the chosen title.
            inflate = LayoutInflater.from(ctx).inflate(R.layout.dialog_layout_status, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…alog_layout_status, null)");
            statusDialog.setContent(ctx, title, inflate);
            // configure receives a DialogDismissListener wrapping this same dialog, with its
            // remaining arguments left at their defaults.
            MessageDialog.configure$default(statusDialog, new DialogDismissListener(statusDialog), null, false, 6, null);
        }
    }

    public UnderAnalysisDocumentClickListener(DocumentsView d, Context c, SendDocumentsAdapter adapter) {
        super();
        this.document = d;
        this.context = c;
        this.owner = adapter;
    }
}
