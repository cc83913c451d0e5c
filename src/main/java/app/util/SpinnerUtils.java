package app.util;

import android.widget.Spinner;

/**
 * Spinner helpers of the filter screens.
 */
public final class SpinnerUtils {
    private SpinnerUtils() {
    }

    /** The position of the first item whose text is {@code text}, or 0 when none is. */
    public static int positionOf(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(text)) return i;
        }
        return 0;
    }
}
