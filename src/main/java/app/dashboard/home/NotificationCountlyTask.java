/*
 * Refreshes the home notification list and, when a push notification started the refresh, records
 * analytics for it. The notification fetch always runs, using the stored notifications, the
 * logged-in CPF and the last sync date from preferences. The analytics steps are skipped when the
 * OSNotification is null.
 */
package app.dashboard.home;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Notification;
import kotlin.jvm.internal.Intrinsics;

import com.onesignal.OSNotification;

import java.util.ArrayList;

public final class NotificationCountlyTask implements Runnable {
    public final FragmentActivity $activity;
    public final OSNotification $notification;
    public final HomeFragment fragment;

    public NotificationCountlyTask(HomeFragment homeFragment, FragmentActivity activity, OSNotification notification) {
        this.fragment = homeFragment;
        this.$activity = activity;
        this.$notification = notification;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        FragmentActivity activity = this.$activity;
        OSNotification notification = this.$notification;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        HomeViewModel viewModel = homeFragment.getHomeViewModel();
        ArrayList<Notification> arrayList = PreferencesKt.getNotifications(activity);
        String cpf = PreferencesKt.getLogin(activity).getCpf();
        // A login without a CPF still starts the fetch, with an empty CPF.
        if (cpf == null) {
            cpf = "";
        }
        String lastDateSync = PreferencesKt.getLastDateSync(activity);
        // The last sync date must already be stored. If it is null, this check throws before any
        // fetch is made.
        Intrinsics.checkNotNull(lastDateSync);
        viewModel.fetchNotifications(arrayList, cpf, lastDateSync);
        if (notification != null) {
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            String eventKey = homeFragment.getString(R.string.countly_notification_event);
            Intrinsics.checkNotNullExpressionValue(eventKey, "getString(R.string.countly_notification_event)");
            // Two events are recorded in order. First comes a plain event keyed by the
            // notification event string. Then comes a segmented event keyed by the received string
            // and segmented by the notification's title.
            app.analytics.Analytics.INSTANCE.recordEvent(eventKey, null);
            String receivedKey = homeFragment.getString(R.string.countly_received_notification);
            Intrinsics.checkNotNullExpressionValue(receivedKey, "getString(R.string.countly_received_notification)");
            String title = notification.payload.title;
            // A push without a title makes this check throw after the plain event has already been
            // recorded, so the segmented event and the session update are both skipped.
            Intrinsics.checkNotNullExpressionValue(title, "it.payload.title");
            tracker.recordSegmentedEvent(receivedKey, title);
            tracker.updateSession(false);
        }
    }
}
