/*
 * Retrofit interface for a driver's push notifications under one cpf path: a check returning a
 * Boolean, a fetch by id, full or incremental sync, and delete and update of the whole set. The
 * two sync methods share a path; syncPushNotificationsSince adds dataUltimoSync, and with a null
 * value it yields the same URL as syncPushNotifications.
 */
package app.data.api;

import br.com.garlebex.roadcardapp.data.network.response.NotificationsResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PushNotificationApi {
    /**
     * Constant set once from initCompanion, which always returns 0.
     */
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    @Headers("Content-Type:application/json")
    @GET("motorista/{cpf}/notificacao-push")
    Call<Boolean> hasPushNotifications(@Path("cpf") String cpf);

    /**
     * idNotificacao is a long written into the second path segment; the reply body is discarded.
     */
    @Headers("Content-Type:application/json")
    @GET("motorista/{cpf}/notificacao-push/{idNotificacao}")
    Call<Void> getPushNotification(@Path("cpf") String cpf,
                                  @Path("idNotificacao") long idNotificacao);

    @Headers("Content-Type:application/json")
    @GET("motorista/{cpf}/notificacao-push/sincronizar")
    Call<NotificationsResponse> syncPushNotifications(@Path("cpf") String cpf);

    @Headers("Content-Type:application/json")
    @GET("motorista/{cpf}/notificacao-push/sincronizar")
    Call<NotificationsResponse> syncPushNotificationsSince(@Path("cpf") String cpf,
                                                          @Query("dataUltimoSync") String dataUltimoSync);

    @DELETE("motorista/{cpf}/notificacao-push")
    @Headers("Content-Type:application/json")
    Call<Void> deletePushNotifications(@Path("cpf") String cpf);

    @PUT("motorista/{cpf}/notificacao-push")
    @Headers("Content-Type:application/json")
    Call<Void> updatePushNotifications(@Path("cpf") String cpf);
}
