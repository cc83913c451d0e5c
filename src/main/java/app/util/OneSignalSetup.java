/*
 * Starts the OneSignal SDK with separate NotificationHandler instances for opened and received
 * notifications, then shows notifications even while the app is in the foreground.
 */
package app.util;

import android.content.Context;

import app.notification.NotificationHandler;
import com.onesignal.OneSignal;

public final class OneSignalSetup {
  public static final void initOneSignal(Context context) {
    OneSignal.startInit(context)
        .setNotificationOpenedHandler(new NotificationHandler(context))
        .setNotificationReceivedHandler(new NotificationHandler(context))
        .init();
    OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
  }
}
