/*
 * Reacts to the user flipping the notification switch: records an analytics event, subscribes or
 * unsubscribes the view model's CPF through the driver repository, and then sends the analytics
 * data.
 */
package app.menu;

import android.widget.CompoundButton;

import app.analytics.Analytics;

import br.com.garlebex.roadcardapp.R;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MyProfileFragment fragment;

    public NotificationSwitchListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Analytics analytics = Analytics.INSTANCE;
        analytics.recordEvent(fragment.getString(R.string.countly_notification_event), null);
        Analytics.section = fragment.getString(R.string.countly_push);

        // Checked subscribes with a ConnectionStatusCallback, unchecked unsubscribes with an
        // ErrorFlagCallback; each branch adds its own enable or disable segment before sending.
        if (isChecked) {
            DocumentsViewModel viewModel = fragment.getViewModel();
            viewModel.driverRepository.subscribeNotifications(viewModel.cpf)
                    .enqueue(new ConnectionStatusCallback(viewModel));
            analytics.putSegment("", fragment.getString(R.string.countly_push_enable));
        } else {
            DocumentsViewModel viewModel = fragment.getViewModel();
            viewModel.driverRepository.unsubscribeNotifications(viewModel.cpf)
                    .enqueue(new ErrorFlagCallback(viewModel));
            analytics.putSegment("", fragment.getString(R.string.countly_push_disable));
        }

        // Both branches reach this send, after their segment has been added.
        analytics.send(true);
    }
}
