/*
 * Updates the red notification badge from a notification count. A positive count shows the badge
 * with the number as its text. Zero or a negative count hides it, and null leaves it unchanged.
 */
package app.dashboard.home;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationBadgeObserver implements Observer {
    public final HomeFragment fragment;

    public NotificationBadgeObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        Integer num = (Integer)obj;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        if (num != null) {
            int count = num;
            // For example, 3 shows the badge reading "3". GONE also takes the hidden badge out of
            // the layout.
            if (count > 0) {
                ((TextView)homeFragment.getView().findViewById(R.id.circleRedNotification)).setVisibility(View.VISIBLE);
                ((TextView)homeFragment.getView().findViewById(R.id.circleRedNotification)).setText(String.valueOf(count));
            } else {
                ((TextView)homeFragment.getView().findViewById(R.id.circleRedNotification)).setVisibility(View.GONE);
            }
        }
    }
}
