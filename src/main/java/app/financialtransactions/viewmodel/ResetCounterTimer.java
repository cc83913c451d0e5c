/*
 * Counts down 15 seconds in 1-second ticks, writing the remaining seconds as text into the view
 * model's selectedFilter; at the end it clears that text and posts 0 to countLiveData.
 */
package app.financialtransactions.viewmodel;

import android.os.CountDownTimer;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class ResetCounterTimer extends CountDownTimer {
    public final DriverExtractViewModel viewModel;

    @Override
    public void onFinish() {
        // The finish step resets the text to the empty string and uses postValue, which, unlike
        // setValue, may be called from a thread other than the main one.
        this.viewModel.selectedFilter = "";
        viewModel.countLiveData.postValue(0);
        this.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: with 9400 ms left, toSeconds gives 9 and 9 % 60 is 9, which is passed with the
        // pattern "%02d".
        String countdownText = f.b.b.a.a.L(new Object[]{TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % (long) 60}, 1, "%02d", "java.lang.String.format(format, *args)");
        this.viewModel.selectedFilter = countdownText;
        String msg = "onTick: " + this.viewModel.selectedFilter;
        Log.i("FinancialTransViewModel", msg);
    }

    public ResetCounterTimer(DriverExtractViewModel viewModel) {
        super(15000L, 1000L);
        this.viewModel = viewModel;
    }
}
