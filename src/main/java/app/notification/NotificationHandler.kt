/*
 * Reacts to OneSignal push events. Opening a notification launches the notifications screen with
 * that notification's id, but only when the stored login has a non-empty cpf. Receiving a
 * notification forwards it to the fragment that MainActivity currently keeps in lastFragment, if
 * there is one.
 */
package app.notification

import android.content.Context
import android.content.Intent
import app.util.getLogin
import br.com.garlebex.roadcardapp.ui.main.MainActivity
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity
import com.onesignal.OneSignal
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult

class NotificationHandler(private val context: Context): OneSignal.NotificationOpenedHandler, OneSignal.NotificationReceivedHandler {

    override fun notificationOpened(result: OSNotificationOpenResult) {
        // The !! throws when the stored login's cpf is null.
        val cpf = context.getLogin().cpf!!

        // Only a logged-in driver is taken to the notifications screen
        if (cpf.isEmpty().not()) {
            val intent = Intent(context, NotificationsActivity::class.java).apply {
                putExtra("idNotificationOpenedArgs", result.notification.payload.notificationID)
                // NEW_TASK lets startActivity work from a context that is not an Activity;
                // REORDER_TO_FRONT brings an existing NotificationsActivity forward instead of
                // creating another.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            context.startActivity(intent)
        }
    }

    override fun notificationReceived(result: OSNotification) {
        val callback = MainActivity.lastFragment
        if (callback != null)
            callback.onResult(result)
    }
}
