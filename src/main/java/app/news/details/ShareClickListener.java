/*
 * Shows the news details fragment's loading state, then opens a system chooser that wraps an
 * activity picker for a send intent. If building or starting these intents throws, the fragment
 * goes back to its activity and an error dialog is shown on that activity.
 */
package app.news.details;

import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.R;

import app.ui.dialog.MessageDialog;

/**
 * Ouvinte para o botão de compartilhar a notícia.
 * Abre um seletor de aplicativos para o compartilhamento.
 * */
public final class ShareClickListener implements View.OnClickListener {

    // Fragmento de detalhes da notícia.
    public final NewsDetailsFragment fragment;

    public ShareClickListener(final NewsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        try {
            fragment.showLoading();
            final Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // With the wildcard type, the send intent matches any app that accepts ACTION_SEND,
            // whatever the content type.
            sendIntent.setType("*/*");
            final Intent receiver = new Intent();
            receiver.setAction(Intent.ACTION_PICK_ACTIVITY);
            receiver.putExtra(Intent.EXTRA_INTENT, sendIntent);
            final Intent chooserIntent = Intent.createChooser(receiver, fragment.getString(R.string.share_with));
            // The outcome arrives in the fragment's activity result callback under request code 9.
            fragment.startActivityForResult(chooserIntent, 9);
        } catch (final Exception e) {
            fragment.goBackToActivity();
            e.printStackTrace();
            final MessageDialog messageDialog = new MessageDialog();
            messageDialog.showError(fragment.requireActivity(), fragment.getString(R.string.share_error));
        }
    }
}
