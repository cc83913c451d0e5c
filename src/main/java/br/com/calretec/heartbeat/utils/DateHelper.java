package br.com.calretec.heartbeat.utils;

import java.util.Calendar;

public class DateHelper {

    /**
     * True when the given instant lies before the current time.
     */
    public boolean isBeforeNow(Calendar date) {
        return date.before(Calendar.getInstance());
    }
}
