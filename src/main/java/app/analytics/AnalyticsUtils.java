package app.analytics;

import java.util.HashMap;

/**
 * Names and the shared segmentation map of the notification-click analytics event.
 */
public final class AnalyticsUtils {

    public static final String EVENT_NOTIFICATION_CLICKED = "notificacao_clicada";
    public static final String KEY_TITLE_NOTIFICATION_CLICKED = "titulo";
    public static final HashMap<String, String> segmentation = new HashMap<>();

    private AnalyticsUtils() {
    }
}
