/*
 * Reacts to the boolean loading value of the notifications screen. True shows the activity's
 * loading view with an empty message, and false pops the activity's top fragment.
 */
package app.notification;

import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

import app.ui.base.BaseActivity;

import androidx.lifecycle.Observer;

/**
 * Ouvinte para exibir ou esconder o carregamento.
 * */
public final class LoadingStateObserver implements Observer {

    public final NotificationsActivity activity;

    public LoadingStateObserver(final NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object o) {
        if ((boolean) o) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }
    }

}
