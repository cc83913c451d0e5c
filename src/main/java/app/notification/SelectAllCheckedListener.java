/*
 * Drives the select-all check box. Checking it marks every notification in the adapter as selected
 * and redraws the whole list, while unchecking hands off to the adapter's clearSelection.
 */
package app.notification;

import android.widget.CompoundButton;

import br.com.garlebex.roadcardapp.data.model.Notification;
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

/**
 * Ouvinte para selecionar todas as notificações para
 * exclusão ou apenas desselecionar todos os itens da
 * lista de notificações.
 * */
public final class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final NotificationsActivity activity;

    public SelectAllCheckedListener(final NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final NotificationsAdapter adapter = activity.adapter;

        if (isChecked) {
            // The flags are written straight onto the model objects, so the rows only show them
            // after the data-set refresh below.
            for (final Notification notification : adapter.notifications) {
                notification.setSelected(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.clearSelection();
        }
    }

}
