/*
 * Measures a 180-second wait from a shared static start time and reports how many seconds remain.
 * The start argument decides whether the window may be opened or restarted. With true, a missing
 * start time is set to now and a finished window restarts at now. With false, nothing is changed.
 */
package app.sms.listeners;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * An object that keeps track of a moving 3-minute window during which the user won't be able to request a new smscode
 */
public final class ResendCooldown {
    /**
     * Static, so every instance shares one window.
     */
    public static Calendar startDate;

    public final boolean isExpired(boolean start) {
        return getRemainingSeconds(start) == 0;
    }

    public final int getRemainingSeconds(boolean start) {
        if (startDate == null) {
            if (start) {
                startDate = Calendar.getInstance();
            }
            return 0;
        }
        Calendar startDate = ResendCooldown.startDate;
        Objects.requireNonNull(startDate);
        Calendar endDate = Calendar.getInstance();
        int seconds = 0;

        try {
            long diff = endDate.getTimeInMillis() - startDate.getTimeInMillis();
            seconds = (int) TimeUnit.MILLISECONDS.toSeconds(diff);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int totalTime = 60 * 3;
        // For example, 50 seconds elapsed gives 130 remaining, and 180 or more gives 0.
        if(seconds >= totalTime){
            if(start) ResendCooldown.startDate = Calendar.getInstance();
            return 0;
        }else {
            return totalTime - seconds;
        }
    }


}
