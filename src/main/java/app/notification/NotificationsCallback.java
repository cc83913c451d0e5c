/*
 * Handles the reply to a notifications request for NotificationsViewModel. A 200 reply with a body
 * stores the response and publishes its last sync date. A 200 reply with no body changes nothing.
 * Any other status publishes an empty date. A failed call also publishes an empty date and then
 * calls loadNotifications, which shows the locally kept list.
 */
package app.notification;

import br.com.garlebex.roadcardapp.data.network.response.NotificationsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationsCallback implements Callback<NotificationsResponse> {
    public final NotificationsViewModel viewModel;

    @Override
    public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
        if (response.code() == 200) {
            NotificationsResponse notificationsResponse = response.body();
            if (notificationsResponse != null) {
                viewModel.lastResponse = notificationsResponse;
                viewModel.lastSyncDate.setValue(notificationsResponse.getLastSyncDate());
            }
        } else {
            viewModel.lastSyncDate.setValue("");
        }
    }

    @Override
    public void onFailure(Call<NotificationsResponse> call, Throwable t) {
        t.toString();
        viewModel.lastSyncDate.setValue("");
        viewModel.loadNotifications();
    }

    public NotificationsCallback(NotificationsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
