/*
 * Mirrors a boolean LiveData onto the notification switch in the fragment's view.
 */
package app.menu;

import android.view.View;
import android.widget.Switch;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;

public final class NotificationObserver implements Observer<Boolean> {
    public final MyProfileFragment fragment;

    public NotificationObserver(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        // The listener is removed before setChecked and reattached after, so a value set by code
        // does not fire NotificationSwitchListener and send a subscribe or unsubscribe request.
        View view = fragment.getView();
        ((Switch) (view == null ? null : view.findViewById(R.id.checkbox_notification_enable)))
                .setOnCheckedChangeListener(null);
        View view1 = fragment.getView();
        ((Switch) (view1 == null ? null : view1.findViewById(R.id.checkbox_notification_enable)))
                .setChecked(value);
        View view2 = fragment.getView();
        ((Switch) (view2 == null ? null : view2.findViewById(R.id.checkbox_notification_enable)))
                .setOnCheckedChangeListener(new NotificationSwitchListener(fragment));
    }
}
