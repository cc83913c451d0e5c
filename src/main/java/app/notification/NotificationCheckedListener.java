package app.notification;

import android.widget.CompoundButton;

import br.com.garlebex.roadcardapp.data.model.Notification;

/**
 * Callback do CheckBox para item selecionado.
 * */
public final class NotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // Itens da lista.
    public final NotificationsAdapter adapter;

    // Mensagem da notificação a ser exibida.
    public final Notification notification;

    public NotificationCheckedListener(final NotificationsAdapter adapter, final Notification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Keeps the item's selection in step with its checkbox. Row taps use the same adapter
        // method.
        adapter.setSelected(notification, isChecked);
    }
}
