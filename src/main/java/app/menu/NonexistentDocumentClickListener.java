/*
 * Decides what a click on a document row does. The vehicle document opens the CRLV tutorial. An RG
 * or CNH with Nonexistent status opens its tutorial only when the other of the pair is also
 * Nonexistent, and otherwise shows a blocked dialog. Any other document opens DocumentInfoActivity
 * for a result.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.NameDocument;
import br.com.garlebex.roadcardapp.data.model.StatusProfileDocuments;
import br.com.garlebex.roadcardapp.ui.documents.DocumentInfoActivity;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class NonexistentDocumentClickListener implements View.OnClickListener {
    public final SendDocumentsAdapter owner;
    public final DocumentsView document;
    public final Context context;

    @Override
    public final void onClick(View view) {
        SendDocumentsAdapter adapter = owner;
        DocumentsView doc = document;
        Context ctx = context;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(doc, "$doc");
        Intrinsics.checkNotNullParameter(ctx, "$context");
        if (!doc.getName().equals(NameDocument.DocVehicle.getValue())) {
            String message;
            if (doc.getName().equals(NameDocument.Rg.getValue()) && doc.getStatus().getValue().equals(StatusProfileDocuments.Nonexistent.getValue())) {
                // An RG can only be sent while no CNH exists
                Iterator<DocumentsView> iterator = adapter.documents.iterator();
                // Only the first CNH entry in the adapter's list decides the outcome. If the list
                // holds no CNH, the loop ends and the click does nothing.
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    DocumentsView other = iterator.next();
                    if (other.getName().equals(NameDocument.Cnh.getValue())) {

                        if (other.getStatus().getValue().equals(StatusProfileDocuments.Nonexistent.getValue())) {
                            // The boolean argument is true only for RG; the CNH and CRLV calls
                            // pass false.
                            adapter.openTutorialActivity(ctx, "RG", true, "NONE");
                        } else {
                            message = ctx.getString(R.string.msg_send_blocked_rg);
                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.msg_send_blocked_rg)");
                            adapter.showBlockedDialog(ctx, message);
                        }

                        break;
                    }
                }
            } else if (doc.getName().equals(NameDocument.Cnh.getValue()) && doc.getStatus().getValue().equals(StatusProfileDocuments.Nonexistent.getValue())) {
                // A CNH can only be sent while no RG exists
                Iterator<DocumentsView> iterator2 = adapter.documents.iterator();

                // Mirrors the RG scan: the first RG entry decides, and a list with no RG leaves
                // the click without effect.
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }

                    DocumentsView other = iterator2.next();
                    if (other.getName().equals(NameDocument.Rg.getValue())) {
                        if (other.getStatus().getValue().equals(StatusProfileDocuments.Nonexistent.getValue())) {
                            adapter.openTutorialActivity(ctx, "CNH", false, "NONE");
                        } else {
                            message = ctx.getString(R.string.msg_send_blocked_cnh);
                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.msg_send_blocked_cnh)");
                            adapter.showBlockedDialog(ctx, message);
                        }
                        break;
                    }
                }
            } else {
                // Reached for any document other than the vehicle one, and for an RG or CNH whose
                // status is not Nonexistent. The context must be a BaseActivity, since it is cast
                // to start DocumentInfoActivity with request code 2 and the document under
                // "documentViewArgs".
                Intent intent = new Intent(ctx, DocumentInfoActivity.class);
                intent.putExtra("documentViewArgs", doc);
                ((BaseActivity) ctx).startActivityForResult(intent, 2);
            }
        } else {
            adapter.openTutorialActivity(ctx, "CRLV", false, "NONE");
        }
    }

    public NonexistentDocumentClickListener(SendDocumentsAdapter owner2, DocumentsView d, Context c) {
        super();
        owner = owner2;
        document = d;
        context = c;
    }
}
