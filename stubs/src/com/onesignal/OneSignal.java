/* Stand-in for the OneSignal 3.x push SDK (com.onesignal:OneSignal 3.16.1 links, but needs the pre-AndroidX support
   library at run time, which cannot sit beside AndroidX: its activity callbacks fail under Robolectric). Only the
   members the app calls: init reads the app id and sender from the manifest and keeps the handlers and the in-focus
   display option, and the external user id; no push service is contacted. deliver() is the one way in that the push
   service would use to hand the app a push; a test or a run calls it. */
package com.onesignal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class OneSignal {

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface OSExternalUserIdUpdateCompletionHandler {
        void onComplete(org.json.JSONObject results);
    }

    public static String appId;
    public static String googleProjectNumber;
    public static NotificationOpenedHandler openedHandler;
    public static NotificationReceivedHandler receivedHandler;
    public static OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
    public static String externalUserId;

    private OneSignal() {
    }

    /** The app never asks for privacy consent, so no method is held back. */
    public static boolean shouldLogUserPrivacyConsentErrorMessageForMethodName(String methodName) {
        return false;
    }

    public static void setExternalUserId(String externalId, OSExternalUserIdUpdateCompletionHandler completionCallback) {
        externalUserId = externalId;
    }

    /**
     * Delivers a push to the app as the push service does: the received handler gets it, and when
     * the person taps it ({@code opened}) the opened handler gets it too.
     */
    public static void deliver(String notificationID, String title, String body, boolean opened) {
        OSNotification notification = new OSNotification();
        notification.payload.notificationID = notificationID;
        notification.payload.title = title;
        notification.payload.body = body;
        if (receivedHandler != null) receivedHandler.notificationReceived(notification);
        if (opened && openedHandler != null) {
            OSNotificationOpenResult result = new OSNotificationOpenResult();
            result.notification = notification;
            openedHandler.notificationOpened(result);
        }
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void setInFocusDisplaying(OSInFocusDisplayOption option) {
        displayOption = option;
    }

    public static final class Builder {
        private final Context context;
        private NotificationOpenedHandler opened;
        private NotificationReceivedHandler received;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        public void init() {
            try {
                Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                String sender = metaData.getString("onesignal_google_project_number");
                googleProjectNumber = sender != null && sender.length() > 4 ? sender.substring(4) : sender;
                appId = metaData.getString("onesignal_app_id");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            openedHandler = opened;
            receivedHandler = received;
        }
    }
}
