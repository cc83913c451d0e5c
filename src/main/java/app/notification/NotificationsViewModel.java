/*
 * Holds notification screen state in LiveData for observers and marks notifications as read
 * through NotificationRepository. markAsRead removes punctuation from the inherited cpf, then
 * sends the request. On any outcome it sets the notification as read and publishes it on
 * readNotification. On a 200 reply for a notification not yet read, it also updates the matching
 * entries in notificationsKepts and republishes that list. loadNotifications calls the inherited
 * clearDone and then publishes notificationsKepts on notifications.
 */
package app.notification;

import app.api.repository.NotificationRepository;
import app.ui.base.DriverInfoViewModel;
import br.com.garlebex.roadcardapp.data.model.Notification;
import br.com.garlebex.roadcardapp.data.network.response.NotificationsResponse;

import java.util.ArrayList;
import java.util.Objects;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public final class NotificationsViewModel extends DriverInfoViewModel {

    public final NotificationRepository repository;
    public final MutableLiveData<Notification> readNotification = new MutableLiveData();
    public final MutableLiveData<ArrayList<Notification>> notifications = new MutableLiveData();
    /**
     * The locally kept list; markAsRead iterates it on a 200 reply and loadNotifications publishes
     * it.
     */
    public ArrayList<Notification> notificationsKepts;
    public final MutableLiveData<ArrayList<Notification>> notificationsList = new MutableLiveData();
    public final MutableLiveData<Boolean> loading = new MutableLiveData();
    /**
     * Holds an empty string after a failed call or a non-200 reply.
     */
    public final MutableLiveData<String> lastSyncDate = new MutableLiveData();
    /**
     * Set by NotificationsCallback only when a 200 reply carries a body.
     */
    public NotificationsResponse lastResponse;
    public final MutableLiveData<Notification> notificationUpdated =
            new MutableLiveData();

    public NotificationsViewModel(NotificationRepository notificationsRepository) {
        this.repository = notificationsRepository;
    }

    public final void markAsRead(final Notification notification) {
        NotificationRepository notificationRepository = this.repository;
        String cpf = this.cpf;
        String cleanCpf;
        // A null or empty cpf is sent as an empty string; otherwise, for example, 111.222.333-44
        // becomes 11122233344.
        if (cpf == null || cpf.length() == 0) {
            cleanCpf = "";
        } else {
            // the document is sent without any punctuation
            cleanCpf = cpf.replace(".", "").replace("-", "").replace("(", "").replace(")", "")
                    .replace("/", "").replace(" ", "").replace("*", "");
        }
        notificationRepository.markNotificationRead(cleanCpf, notification.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // This check runs before the flag is set below, so a notification that was already
                // read skips the list update.
                if (response.code() == 200 && !notification.getRead()) {
                    for (Notification item : notificationsKepts) {
                        if (Objects.equals(item, notification)) {
                            item.setRead(true);
                            notificationUpdated.setValue(notification);
                            notificationsList
                                    .setValue(notificationsKepts);
                        }
                    }
                }
                NotificationsViewModel viewModel = NotificationsViewModel.this;
                Objects.requireNonNull(viewModel);
                // Runs for every reply status, so the item counts as read locally even when the
                // server answered with an error code.
                notification.setRead(true);
                viewModel.readNotification.setValue(notification);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                NotificationsViewModel viewModel = NotificationsViewModel.this;
                Objects.requireNonNull(viewModel);
                // A failed call also marks the notification as read locally and publishes it.
                notification.setRead(true);
                viewModel.readNotification.setValue(notification);
            }
        });
    }

    /**
     * Shows the notifications kept on the device and ends the loading, when the sync fails.
     */
    public final void loadNotifications() {
        clearDone();
        notifications.setValue(notificationsKepts);
    }
}
