package app.data.api;

import br.com.garlebex.roadcardapp.data.network.response.NotificationsResponse;

import w.h0.p_2;
import w.h0.s_2;
import w.h0.t_2;

/**
 * Push notification endpoints, all keyed by the driver's cpf in the path.
 */
public interface PushNotificationApi {
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/{cpf}/notificacao-push")
    w.d<Boolean> hasPushNotifications(@s_2("cpf") String cpf);

    /**
     * idNotificacao is a long that fills the second path segment.
     */
    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/{cpf}/notificacao-push/{idNotificacao}")
    w.d<Void> getPushNotification(@s_2("cpf") String cpf,
                                  @s_2("idNotificacao") long idNotificacao);

    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/{cpf}/notificacao-push/sincronizar")
    w.d<NotificationsResponse> syncPushNotifications(@s_2("cpf") String cpf);

    /**
     * Same path as syncPushNotifications; it only adds dataUltimoSync as a query value.
     */
    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/{cpf}/notificacao-push/sincronizar")
    w.d<NotificationsResponse> syncPushNotificationsSince(@s_2("cpf") String cpf,
                                                          @t_2("dataUltimoSync") String dataUltimoSync);

    /**
     * Same path as hasPushNotifications, but with a different method annotation and a Void reply.
     */
    @w.h0.b("motorista/{cpf}/notificacao-push")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> deletePushNotifications(@s_2("cpf") String cpf);

    @p_2("motorista/{cpf}/notificacao-push")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> updatePushNotifications(@s_2("cpf") String cpf);
}
