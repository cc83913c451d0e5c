package app.notification;

import android.widget.Toast;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

/**
 * Ouvinte que exibe uma mensagem após a exclusão de itens
 * da lista de notificações.
 * */
public final class ExcludeResultObserver implements Observer {

    // Activity que exibirá uma mensagem temporária.
    public final NotificationsActivity activity;

    public ExcludeResultObserver(final NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object o) {
        // o must be a non-null Boolean. Selection mode is exited even when nothing was excluded.
        final boolean excluded = (boolean) o;
        if (excluded) {
            // Exibir a mensagem ao usuário, informando que as notificações foram excluídas.
            Toast.makeText(activity, activity.getString(R.string.notifications_excludes),
                    Toast.LENGTH_LONG).show();
            // Atualizar a lista de notificações mantidas, sem os itens excluídos.
            activity.adapter.notifications = new ArrayList<>(activity.adapter.getUnselectedNotifications());
        }
        activity.exitSelectionMode();
    }

}
