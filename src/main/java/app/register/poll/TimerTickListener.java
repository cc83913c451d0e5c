/*
 * Chronometer tick handler that replaces the default text with the elapsed time as zero-padded
 * HH:MM:SS. It keeps the raw milliseconds and the text on the activity.
 */
package app.register.poll;

import android.os.SystemClock;
import android.widget.Chronometer;

import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;

import java.util.Objects;

public final class TimerTickListener implements Chronometer.OnChronometerTickListener {

    public final ProcessingRegisterActivity activity;

    @Override
    public final void onChronometerTick(final Chronometer chronometer) {
        ProcessingRegisterActivity registerActivity = this.activity;
        ProcessingRegisterActivity.Companion callbacks = ProcessingRegisterActivity.Companion;

        // Uses the same elapsedRealtime clock as the chronometer base.
        Long elapsedTime = (SystemClock.elapsedRealtime() - chronometer.getBase());
        registerActivity.elapsedMillis = elapsedTime;
        Objects.requireNonNull(elapsedTime);
        // Example: 3,725,000 ms gives h = 1. Then m = (3,725,000 - 3,600,000) / 60,000 = 2 and s =
        // (125,000 - 120,000) / 1,000 = 5, shown as 01:02:05.
        int h = (int) (elapsedTime / 3600000);

        Long storedTime = registerActivity.elapsedMillis;
        Objects.requireNonNull(storedTime);
        long longValue = storedTime;
        long hourMillis = h * 3600000;

        int m = (int) (longValue - hourMillis) / 60000;
        Long storedTime2 = registerActivity.elapsedMillis;
        Objects.requireNonNull(storedTime2);
        int s = (int) (storedTime2 - hourMillis - m * 60000) / 1000;

        // Each part is padded to two digits only below 10, so 100 hours or more widens the hour
        // field, as in 100:00:00.
        registerActivity.elapsedText = (new StringBuilder().append(h < 10 ? "0" + h : h).append(':').append(m < 10 ? "0" + m : m)).append(':').append(s < 10 ? "0" + s : s).toString();
        chronometer.setText(registerActivity.elapsedText);
    }

    public TimerTickListener(ProcessingRegisterActivity activity) {
        this.activity = activity;
    }

}
