package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event facade: screens record their events here and they are logged to Firebase
 * Analytics. Each screen keeps the event it opened with in currentEvent, so later steps can add to
 * it and send it again.
 */
public final class Analytics {

    public static final Analytics INSTANCE = new Analytics();

    public static AnalyticsEvent currentEvent;
    public static String section;
    public static String readEventName;

    private final HashMap<String, String> segments = new HashMap<>();
    private Context context;
    private FirebaseAnalytics firebaseAnalytics;

    private Analytics() {
    }

    public final void attach(Context context) {
        this.context = context;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    public final void setScreenName(String screenName) {
        if (firebaseAnalytics != null && context instanceof Activity) {
            firebaseAnalytics.setCurrentScreen((Activity) context, screenName, null);
        }
    }

    public final void recordEvent(String key, Map<String, String> segmentation) {
        if (firebaseAnalytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (segmentation != null) {
            for (Map.Entry<String, String> entry : segmentation.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        firebaseAnalytics.logEvent(key, bundle);
    }

    public final void putSegment(String key, String value) {
        segments.put(key, value);
    }

    /**
     * Records the collected segments under the current section; clear drops them afterwards.
     */
    public final void send(boolean clear) {
        recordEvent(section, segments);
        if (clear) {
            segments.clear();
        }
    }

    /**
     * A screen or step event: its name and the parameters it is logged with.
     */
    public static class AnalyticsEvent {

        public final String name;
        public Map<String, String> params = new HashMap<>();

        public AnalyticsEvent(String name) {
            this.name = name;
        }

        public final Map<String, String> getParams() {
            return params;
        }

        public final void send() {
            INSTANCE.recordEvent(name, params);
        }
    }
}
