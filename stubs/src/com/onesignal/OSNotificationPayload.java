/* Stand-in for com.onesignal.OSNotificationPayload (see OneSignal.java): the fields the app reads. */
package com.onesignal;

public class OSNotificationPayload {
    public String notificationID;
    public String title;
    public String body;
}
