/*
 * Renders a list of DocumentsView items as tiles and routes each tile's tap by its status.
 * onBindViewHolder sets the name, icons and status text, then colours the status and attaches one
 * of five click listeners. Those listeners call back into openTutorialActivity and
 * showBlockedDialog on this adapter, and DocumentStatusClickListener reads its documents list to
 * check the RG and CNH pair. DocumentsObserver creates a new adapter for each list it receives.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.StatusDialog;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.StatusProfileDocuments;
import br.com.garlebex.roadcardapp.ui.tutorial.defaultTutorial.TutorialDefaultActivity;

import java.util.List;
import java.util.Objects;

public final class SendDocumentsAdapter extends RecyclerView.Adapter<SendDocumentsAdapter.ViewHolder> {
    /**
     * Shared with DocumentStatusClickListener, which scans it for the RG and CNH entries; its size
     * gives the item count.
     */
    public final List<DocumentsView> documents;

    public SendDocumentsAdapter(List<DocumentsView> documents) {
        this.documents = documents;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public final TextView nameText;
        public final TextView statusText;
        public final ImageView statusIcon;
        public final ImageView documentIcon;

        /**
         * Each view is found once per holder, so binding does no view lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.adapter_send_document_layout);
            nameText = itemView.findViewById(R.id.txt_name_document);
            statusText = itemView.findViewById(R.id.txt_status_document);
            statusIcon = itemView.findViewById(R.id.img_icon_status_document);
            documentIcon = itemView.findViewById(R.id.img_icon_document);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_send_documents, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is looked up by the holder's adapter position rather than the position
        // argument.
        DocumentsView doc = documents.get(holder.getAdapterPosition());
        Context context = holder.statusIcon.getContext();

        holder.nameText.setText(doc.getName());
        holder.documentIcon.setImageDrawable(ContextCompat.getDrawable(context, doc.getDrawableId()));

        // The None status has no status image, so the icon is left as it was here and hidden
        // further down.
        if (!Objects.equals(doc.getStatus().getValue(), StatusProfileDocuments.None.getValue()))
            holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, doc.getStatus().getImage()));

        holder.statusText.setText(doc.getStatus().getValue());
        // Both views are made visible on every bind because a recycled holder may have been hidden
        // by an earlier None binding.
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusIcon.setVisibility(View.VISIBLE);

        // Status decides colour and listener: Approved opens an info dialog, UnderAnalysis uses
        // its own handler, Disapproved and Nonexistent share the red colour but use different
        // handlers, and None hides the status and uses DocumentClickListener.
        String status = doc.getStatus().getValue();
        if (Objects.equals(status, StatusProfileDocuments.Approved.getValue())) {
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.approvedColor));
            holder.layout.setOnClickListener(new DocumentInfoClickListener(doc, context, this));
        } else if (Objects.equals(status, StatusProfileDocuments.UnderAnalysis.getValue())) {
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.underAnalysisColor));
            holder.layout.setOnClickListener(new UnderAnalysisDocumentClickListener(doc, context, this));
        } else if (Objects.equals(status, StatusProfileDocuments.Disapproved.getValue())) {
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.disapprovedColor));
            holder.layout.setOnClickListener(new DocumentStatusClickListener(this, doc, context));
        } else if (Objects.equals(status, StatusProfileDocuments.Nonexistent.getValue())) {
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.disapprovedColor));
            holder.layout.setOnClickListener(new NonexistentDocumentClickListener(this, doc, context));
        } else if (Objects.equals(status, StatusProfileDocuments.None.getValue())) {
            // INVISIBLE keeps the text's space in the tile, while GONE removes the icon from
            // layout.
            holder.statusText.setVisibility(View.INVISIBLE);
            holder.statusIcon.setVisibility(View.GONE);
            holder.layout.setOnClickListener(new DocumentClickListener(doc, this, context));
        }
    }

    /**
     * Builds the tutorial intent with docName as a true flag, for example "RG" or "CNH", marks the
     * start as the documents menu and not account creation, and passes the skip settings; the
     * context must be a BaseActivity.
     */
    public final void openTutorialActivity(Context context, String docName, boolean skippedThirdImage, String skipImage) {
        Intent intent = new Intent(context, TutorialDefaultActivity.class);
        intent.putExtra(docName, true);
        intent.putExtra("MENU_DOCS_HOME", true);
        intent.putExtra("createAccountPiceturesArgs", false);
        intent.putExtra("cnhSkippedPictureArgs", skippedThirdImage);
        intent.putExtra("SKIP_IMAGE_NAME", skipImage);
        ((BaseActivity) context).startActivity(intent);
    }

    /**
     * Shows a StatusDialog in the Sendblocked state with the given text; its button only dismisses
     * it, via DialogButtonListener.
     */
    public final void showBlockedDialog(Context context, String message) {
        StatusDialog dialog = new StatusDialog(StatusProfileDocuments.Sendblocked);
        // Create dialog with resources
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_status, null);
        dialog.inflateStatus(context, message, rootView);

        // Configure and show dialog
        MessageDialog.configure$default(dialog, new DialogButtonListener(dialog), null, false, 6, null);
    }
}
