/*
 * Handles a tap on a disapproved document tile by picking a resend path from the document's name.
 * Vehicle documents open the tutorial in CRLV mode. RG and CNH open their tutorial only while the
 * other identity document is Nonexistent, and otherwise show a blocked dialog through the adapter.
 * Every other document opens DocumentInfoActivity for result code 2.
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
import br.com.garlebex.roadcardapp.ui.tutorial.defaultTutorial.TutorialDefaultActivity;

public final class DocumentStatusClickListener implements View.OnClickListener {
    public final SendDocumentsAdapter adapter;
    public final DocumentsView doc;
    public final Context context;

    public DocumentStatusClickListener(SendDocumentsAdapter adapter, DocumentsView doc, Context context) {
        this.adapter = adapter;
        this.doc = doc;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // The vehicle check ignores status; the adapter attaches this listener only to Disapproved
        // tiles.
        if (doc.getName().equals(NameDocument.DocVehicle.getValue())) {
            Intent intent = new Intent(context, TutorialDefaultActivity.class);
            intent.putExtra("CRLV", true);
            intent.putExtra("MENU_DOCS_HOME", true);
            intent.putExtra("cnhSkippedPictureArgs", false);
            ((BaseActivity) context).startActivity(intent);
        } else if (doc.getName().equals(NameDocument.Rg.getValue())
                && doc.getStatus().getValue().equals(StatusProfileDocuments.Disapproved.getValue())) {
            // RG and CNH exclude each other: a new RG may be sent only while the CNH entry in the
            // adapter's list is Nonexistent. The first CNH entry found decides.
            DocumentsView docCNH = null;
            for (DocumentsView document : adapter.documents) {
                if (document.getName().equals(NameDocument.Cnh.getValue())) {
                    docCNH = document;
                    break;
                }
            }
            // With no CNH entry in the list the tap is ignored.
            if (docCNH == null) {
                return;
            }
            if (docCNH.getStatus().getValue().equals(StatusProfileDocuments.Nonexistent.getValue())) {
                // The RG tutorial skips the third picture and names the selfie as the image to
                // skip.
                adapter.openTutorialActivity(context, "RG", true, "SKIP_SELFIE");
            } else {
                String message = context.getString(R.string.msg_send_blocked_rg);
                adapter.showBlockedDialog(context, message);
            }

        } else if (doc.getName().equals(NameDocument.Cnh.getValue())
                && doc.getStatus().getValue().equals(StatusProfileDocuments.Disapproved.getValue())) {
            // Mirrors the RG case: the first RG entry in the list decides, and a missing one
            // ignores the tap.
            DocumentsView docRG = null;
            for (DocumentsView document : adapter.documents) {
                if (document.getName().equals(NameDocument.Rg.getValue())) {
                    docRG = document;
                    break;
                }
            }
            if (docRG == null) {
                return;
            }

            if (docRG.getStatus().getValue().equals(StatusProfileDocuments.Nonexistent.getValue())) {
                // The CNH tutorial keeps its third picture and skips no image.
                adapter.openTutorialActivity(context, "CNH", false, "NONE");
            } else {
                String message = context.getString(R.string.msg_send_blocked_cnh);
                adapter.showBlockedDialog(context, message);
            }
        } else {
            // Remaining documents, and RG or CNH in any other status, go to the info screen; code
            // 2 lets ActivityResultHelper show the returned message.
            Intent intent = new Intent(context, DocumentInfoActivity.class);
            intent.putExtra("documentViewArgs", doc);
            ((BaseActivity) context).startActivityForResult(intent, 2);
        }
    }
}
