/*
 * Forwards notification requests to PushNotificationApi. It chooses between a full sync and a
 * dated sync by whether the date string has any characters, and checks cpf non-null on both paths.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.network.response.NotificationsResponse;

import app.data.api.PushNotificationApi;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class NotificationRepositoryImpl implements NotificationRepository {
    public final PushNotificationApi notificationApi;

    public NotificationRepositoryImpl(PushNotificationApi notificationApi) {
        Intrinsics.checkNotNullParameter(notificationApi, "notificationApi");
        this.notificationApi = notificationApi;
    }

    @Override
    public Call<NotificationsResponse> getNotifications(String cpf, String dateToFetch) {
        // dateToFetch is deliberately left unchecked because null is accepted: null and "" both
        // take the full sync, while any string of length one or more, even a single space, takes
        // the dated path.
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        // Without a non-empty date all notifications are synced, otherwise only those since that date.
        return (dateToFetch == null || dateToFetch.length() <= 0) ?
                notificationApi.syncPushNotifications(cpf) :
                notificationApi.syncPushNotificationsSince(cpf, dateToFetch);
    }

    @Override
    public Call<Void> markNotificationRead(String cpf, long notificationId) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        // notificationId is a primitive long, so only cpf needs a check; both are passed to
        // getPushNotification as given.
        return notificationApi.getPushNotification(cpf, notificationId);
    }
}
