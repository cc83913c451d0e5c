/*
 * Counts down 15 seconds in 1-second ticks, writing the seconds left as two digits into the view
 * model's timerText on each tick; at the end it clears timerText and posts 0 to
 * clickCounterLiveData.
 */
package app.main;

import android.os.CountDownTimer;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class ResetCounterTimer extends CountDownTimer {
    public final MainViewModel viewModel;

    @Override
    public void onTick(long millisUntilFinished) {
        // The modulo 60 keeps only the seconds part, which within 15 seconds leaves the value
        // unchanged; for example, 14500 ms gives 14, formatted as "14".
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % ((long) 60);
        MainViewModel mainViewModel = this.viewModel;
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds)}, 1));
        mainViewModel.timerText = format;
        Log.i("MainViewModel", "onTick: " + this.viewModel.timerText);
    }

    @Override
    public void onFinish() {
        this.viewModel.timerText = "";
        // postValue can be called from any thread, and observers receive the value on the main
        // thread.
        this.viewModel.clickCounterLiveData.postValue(0);
        cancel();
    }

    public ResetCounterTimer(MainViewModel mainViewModel) {
        super(15000, 1000);
        this.viewModel = mainViewModel;
    }
}
