/*
 * Callback that receives one OneSignal notification through onResult.
 */
package app.dashboard.home;

import com.onesignal.OSNotification;

public interface NotificationReceivedListener {
    void onResult(OSNotification value);
}
