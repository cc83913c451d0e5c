/* Stand-in for com.onesignal.OSNotification (see OneSignal.java): a received notification and its payload. */
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload = new OSNotificationPayload();
}
