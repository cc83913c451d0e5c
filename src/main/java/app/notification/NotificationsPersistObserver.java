/*
 * Saves each published notification list as Gson JSON in the app's shared preferences under the
 * notifications key, replacing the previous copy. A null value writes nothing.
 */
package app.notification;

import br.com.garlebex.roadcardapp.data.model.Notification;
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

import com.google.gson.Gson;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

/**
 * Ouvinte para persistir a lista de notificações.
 * */
public final class NotificationsPersistObserver implements Observer {

    // Activity de notificações.
    public final NotificationsActivity activity;

    public NotificationsPersistObserver(final NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object o) {
        final ArrayList<Notification> list = (ArrayList<Notification>) o;
        if (list != null) {
            final String json = new Gson().toJson(list);
            // Mode 0 is the private mode, and apply writes asynchronously without blocking the
            // caller.
            activity.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("prefsnotifications", json).apply();
        }
    }

}
