/*
 * Handles a notification published after it changes, and does nothing for null. Each list entry
 * equal to it is replaced with the new object and its row is redrawn. A dialog built from the HTML
 * dialog layout then shows its title and message, with a dismiss listener on its button.
 */
package app.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Notification;
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

import java.util.Iterator;
import java.util.Objects;

import app.ui.dialog.MessageDialog;

import androidx.lifecycle.Observer;

/**
 * Ouvinte que atualiza o item da notificação na lista
 * e exibe a sua mensagem em uma janela modal.
 * */
public final class NotificationUpdateObserver implements Observer {

    // Referência à activity que vai conter os itens.
    public final NotificationsActivity activity;

    public NotificationUpdateObserver(final NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object o) {
        final Notification notification = (Notification) o;
        if (notification == null) {
            return;
        }
        final NotificationsAdapter adapter = activity.adapter;
        // Substitui o item equivalente na lista e avisa a mudança.
        final Iterator<Notification> iterator = adapter.notifications.iterator();
        // The position is counted by hand next to the iterator. Replacing through set does not
        // change the list's structure, so the iteration goes on without a concurrent modification
        // error.
        int position = 0;
        while (iterator.hasNext()) {
            final int nextPosition = position + 1;
            // Matching uses equals, so every equal entry is replaced, not only the first. For
            // example, a match at index 2 calls set(2, notification) and redraws just that one
            // row.
            if (Objects.equals(iterator.next(), notification)) {
                adapter.notifications.set(position, notification);
                adapter.notifyItemRangeChanged(position, 1);
            }
            position = nextPosition;
        }
        final MessageDialog messageDialog = new MessageDialog();
        final String title = notification.getTitle();
        final String detail = notification.getMessage();
        final LayoutInflater inflater = LayoutInflater.from(activity);
        messageDialog.useWebView = true;
        final View view = inflater.inflate(R.layout.dialog_layout_html, null, true);
        messageDialog.setDialogView(view);
        messageDialog.setContext(activity);
        messageDialog.message = detail;
        ((TextView) messageDialog.getDialogView().findViewById(R.id.dialogTitleTextView)).setText(title);
        MessageDialog.configure$default(messageDialog, new DismissDialogClickListener(messageDialog), null, true, 2, null);
    }

}
