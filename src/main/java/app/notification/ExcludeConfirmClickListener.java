/*
 * Builds a dialog asking whether to delete the notifications and wires its confirm option to a
 * ConfirmExcludeClickListener. That listener receives this same dialog so it can dismiss it after
 * updating the list.
 */
package app.notification;

import android.view.LayoutInflater;
import android.view.View;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

import app.ui.dialog.MessageDialog;

/**
 * Ouvinte para exibir a janela de confirmação da exclusão
 * das notificações selecionadas pelo usuário.
 * */
public final class ExcludeConfirmClickListener implements View.OnClickListener {

    public final NotificationsActivity activity;

    public ExcludeConfirmClickListener(final NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final MessageDialog messageDialog = new MessageDialog();
        messageDialog.inflateMessage(activity, activity.getString(R.string.do_you_wish_exclude_the_notifications),
                LayoutInflater.from(activity));
        // Only the first button listener is supplied; the other options keep the dialog's
        // defaults.
        MessageDialog.setButtonsOptional$default(messageDialog, new ConfirmExcludeClickListener(activity, messageDialog), null, null, null, 14, null);
    }

}
