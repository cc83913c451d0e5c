package app.notification;

import android.view.View;

import br.com.garlebex.roadcardapp.data.model.Notification;

/**
 * Ouvinte para clique no item da notificação.
 * */
public final class NotificationItemClickListener implements View.OnClickListener {

    // Itens da lista.
    public final NotificationsAdapter adapter;

    // Mensagem da notificação a ser exibida.
    public final Notification notification;

    public NotificationItemClickListener(final NotificationsAdapter adapter, final Notification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    @Override
    public void onClick(final View v) {
        // In selection mode a tap toggles the item's selection. Otherwise the tap goes to the read
        // listener, which opens the notification.
        if (adapter.selectionMode) {
            adapter.setSelected(notification, !notification.getSelected());
        } else {
            adapter.readListener.onNotificationClick(notification);
        }
    }
}
