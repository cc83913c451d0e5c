/*
 * Stores the blocked flag from each non-null DriverStatusBlockResponse in shared preferences and,
 * when the driver is blocked, puts the home fragment into its blocked state. A null response
 * changes nothing.
 */
package app.dashboard.home;

import android.content.Context;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.network.response.DriverStatusBlockResponse;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class DriverBlockedObserver implements Observer {
    /**
     * Used only for the preferences write.
     */
    public final Context $context;
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object t) {
        DriverStatusBlockResponse driverStatusBlockResponse = (DriverStatusBlockResponse) t;
        Context context = this.$context;
        HomeFragment homeFragment = this.fragment;
        KProperty<Object>[] properties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        if (driverStatusBlockResponse != null) {
            boolean blocked = driverStatusBlockResponse.isBlocked();
            Intrinsics.checkNotNullParameter(context, "context");
            // apply() writes asynchronously; the same key is overwritten on every response, so an
            // unblocked response replaces an earlier true with false.
            context.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putBoolean("prefs_driver_blocked", blocked).apply();
            // Only the blocked case touches the UI; an unblocked response leaves the fragment's
            // current state as it is.
            if (driverStatusBlockResponse.isBlocked()) {
                homeFragment.showBlockedState(false);
            }
        }
    }

    public DriverBlockedObserver(Context context, HomeFragment homeFragment) {
        this.$context = context;
        this.fragment = homeFragment;
    }
}
