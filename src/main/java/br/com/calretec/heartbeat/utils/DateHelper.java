package br.com.calretec.heartbeat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {

    /**
     * True when the given instant lies before the current time.
     */
    public boolean isBeforeNow(Calendar date) {
        return date.before(Calendar.getInstance());
    }

    /**
     * ISO 8601 text of the instant in the given zone, e.g. "2024-05-01T09:30:00-03:00".
     */
    public String formatIso(Date date, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        format.setTimeZone(zone);
        return format.format(date);
    }
}
