/*
 * Rebuilds the notification list screen for each published list, then handles a notification id
 * passed in the launching intent. A non-null list gets a fresh adapter that the activity keeps, a
 * vertical layout manager and one divider, and the top fragment is popped. With a non-empty id and
 * the ready flag set, the flag is cleared and each kept notification with that id is marked as
 * read.
 */
package app.notification;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Notification;
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

import java.util.ArrayList;
import java.util.Objects;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Ouvinte para definir o adaptador da lista de notificações.
 * */
public final class NotificationsListObserver implements Observer {

    // Activity com o recycler.
    public final NotificationsActivity activity;

    public NotificationsListObserver(final NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object o) {
        final ArrayList<Notification> list = (ArrayList<Notification>) o;
        if (list != null) {
            final RecyclerView recyclerView = activity.findViewById(R.id.recycler);
            final NotificationsAdapter adapter = new NotificationsAdapter(list, activity);
            activity.adapter = adapter;
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            // The count check stops repeated updates from stacking a new divider each time, since
            // the decoration stays on the recycler when the adapter is swapped.
            if (recyclerView.getItemDecorationCount() == 0) {
                final DividerItemDecoration divider = new DividerItemDecoration(activity, RecyclerView.VERTICAL);
                recyclerView.addItemDecoration(divider);
            }
            activity.popFragment();
        }

        // Verificar o Id da notificação, caso foi chamada via comando externo.
        final String idNotiExt = activity.getIntent().getStringExtra("idNotificationOpenedArgs");
        // This check runs even for a null list. Clearing ready before marking stops later list
        // updates from marking again until ready is set back.
        if (idNotiExt != null && idNotiExt.length() > 0 && activity.ready) {
            activity.ready = false;
            final NotificationsViewModel viewModel = activity.getViewModel();
            for (final Notification notificationKept : viewModel.notificationsKepts) {
                if (Objects.equals(notificationKept.getIdNotification(), idNotiExt)) {
                    viewModel.markAsRead(notificationKept);
                }
            }
        }
    }

}
