/*
 * Handles a tap on a document tile whose status is None. The insurance document opens
 * InsuranceQuestionsActivity for result code 2, carrying driver data read from shared preferences,
 * and ActivityResultHelper later handles that result. Any other document only shows a message
 * dialog that the user closes.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.base.BaseActivity;
import app.ui.dialog.MessageDialog;

import com.google.gson.Gson;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.NameDocument;
import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;

import java.util.Objects;

public final class DocumentClickListener implements View.OnClickListener {
    public final DocumentsView doc;
    public final SendDocumentsAdapter adapter;
    public final Context context;

    public DocumentClickListener(DocumentsView doc, SendDocumentsAdapter adapter, Context context) {
        this.doc = doc;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Objects.equals keeps a null document name from throwing; such a document falls to the
        // dialog branch.
        if (Objects.equals(doc.getName(), NameDocument.Insurance.getValue())) {
            // The context is cast to BaseActivity to start the activity, so it must be one or a
            // ClassCastException is thrown.
            Intent intent = new Intent(context, InsuranceQuestionsActivity.class);
            intent.putExtra("updateInsuranceArgs", 2);
            // A missing preferences key yields "{}", so Gson builds a MidDriver with default
            // fields instead of returning null.
            MidDriver midDriver = new Gson().fromJson(
                    context.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                            .getString("prefs_mid_driver", "{}"),
                    MidDriver.class);
            intent.putExtra("transientDriverData", midDriver);
            ((BaseActivity) context).startActivityForResult(intent, 2);
        } else {
            MessageDialog dialog = new MessageDialog();
            dialog.inflateMessage(context,
                    context.getString(R.string.not_is_possible_open_tips_without_documents_status), LayoutInflater.from(context)
            );
            MessageDialog.configure$default(dialog, new DialogCloseListener(dialog), null, false, 6, null);
        }
    }
}
