/*
 * Declares a single callback for reacting to a clicked notification.
 */
package app.notification;

import br.com.garlebex.roadcardapp.data.model.Notification;

public interface NotificationClickHandler {

    void onNotificationClick(final Notification n);

}
