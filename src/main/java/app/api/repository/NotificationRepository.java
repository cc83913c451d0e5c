/*
 * Declares fetching notifications for a cpf, optionally from a date, and one operation taking a
 * notification id.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.network.response.NotificationsResponse;

import retrofit2.Call;

public interface NotificationRepository {
    Call<NotificationsResponse> getNotifications(String cpf, String dateToFetch);
    Call<Void> markNotificationRead(String cpf, long notificationId);
}
