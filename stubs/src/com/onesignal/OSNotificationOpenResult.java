/* Stand-in for com.onesignal.OSNotificationOpenResult (see OneSignal.java): the notification the user opened. */
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification = new OSNotification();
}
