package app.notification;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

/**
 * Ouvinte para sair do modo de seleção dos itens da lista
 * de notificações.
 * */
public final class SelectionModeClickListener implements View.OnClickListener {

    public final NotificationsActivity activity;

    public SelectionModeClickListener(final NotificationsActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancel action of exclude mode. This listener deletes nothing.
     */
    @Override
    public void onClick(final View v) {
        activity.exitSelectionMode();
    }

}
