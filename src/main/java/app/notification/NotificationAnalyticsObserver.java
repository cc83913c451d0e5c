/*
 * Records an analytics event for each clicked notification that is published. The notification's
 * title goes into the shared segmentation map under the clicked-title key. If the Countly SDK is
 * initialised, an event is then sent with that map and a count of one.
 */
package app.notification;

import br.com.garlebex.roadcardapp.data.model.Notification;
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

import java.util.HashMap;

import app.analytics.AnalyticsUtils;

import androidx.lifecycle.Observer;

/**
 * Ouvinte para registrar o evento de um clique em uma notificação.
 * O título da notificação clicada é adicionado à segmentação do evento.
 * */
public final class NotificationAnalyticsObserver implements Observer {

    /**
     * One shared instance is enough, because the only state it touches is the static segmentation
     * map.
     */
    public static final NotificationAnalyticsObserver INSTANCE = new NotificationAnalyticsObserver();

    @Override
    public void onChanged(final Object o) {
        final Notification notification = (Notification) o;
        if (notification == null) {
            return;
        }
        final String notificationTitle = notification.getTitle();
        final String key = "";
        AnalyticsUtils.segmentation.put(AnalyticsUtils.KEY_TITLE_NOTIFICATION_CLICKED.length() == 0
                ? key : AnalyticsUtils.KEY_TITLE_NOTIFICATION_CLICKED, notificationTitle);
        try {
            final ly.count.android.sdk.Countly instance =
                    ly.count.android.sdk.Countly.sharedInstance();
            // If the SDK is not initialised, the method returns without recording, but the title
            // already written stays in the shared map.
            if (!instance.isInitialized()) {
                return;
            }
            final String eventName = AnalyticsUtils.EVENT_NOTIFICATION_CLICKED;
            final HashMap<String, String> segmentationMap = AnalyticsUtils.segmentation;
            instance.recordEvent(eventName, segmentationMap, 1);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

}
