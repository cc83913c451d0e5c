/*
 * Runs when the user confirms deleting the selected notifications. It keeps only the adapter's
 * unselected items and stores a copy of them as the view model's kept list. It then pushes that
 * copy to the list LiveData, raises the loading flag and closes the confirmation dialog it was
 * built with.
 */
package app.notification;

import android.view.View;

import br.com.garlebex.roadcardapp.data.model.Notification;
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

import java.util.ArrayList;

import app.ui.dialog.MessageDialog;

/**
 * Ouvinte para confirmar a lista de notificações que serão
 * excluídas pelo usuário.
 * */
public final class ConfirmExcludeClickListener implements View.OnClickListener {

    public final NotificationsActivity activity;

    public final MessageDialog dialogConfirm;

    public ConfirmExcludeClickListener(final NotificationsActivity activity, final MessageDialog dialogConfirm) {
        this.activity = activity;
        this.dialogConfirm = dialogConfirm;
    }

    @Override
    public void onClick(final View v) {
        final NotificationsViewModel viewModel = activity.getViewModel();
        final ArrayList<Notification> notExcluded = activity.adapter.getUnselectedNotifications();
        // Mantém apenas as notificações não selecionadas e avisa a exclusão.
        final ArrayList<Notification> newList = new ArrayList<>(notExcluded);
        // The kept list and the LiveData value are the same new list object, so later edits to one
        // show in the other.
        viewModel.notificationsKepts = newList;
        viewModel.notificationsList.setValue(newList);
        viewModel.loading.setValue(Boolean.TRUE);
        dialogConfirm.dismiss();
    }

}
