/*
 * Runnable posted to the UI thread on each timer tick to redraw the token countdown. It formats
 * activity.tokenTimeLeft as minutes and seconds and sets the progress bar from the same value.
 */
package app.token;

import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.token.TokenActivity;

public final class CountdownProgressUpdater implements Runnable {

    public final TokenActivity activity;

    public CountdownProgressUpdater(TokenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        TokenActivity activity = this.activity;
        TextView view = (TextView) activity.findViewById(R.id.progressDescribe);
        int timeLeft = activity.tokenTimeLeft;
        // Hours are dropped. 75 seconds gives 1 and 15, shown as 01:15. 3725 seconds gives 2 and
        // 5, shown as 02:05.
        int minutes = timeLeft % 3600 / 60;
        int seconds = timeLeft % 60;
        view.setText(String.format("%02d:%02d", minutes, seconds));
        // Progress relative to a 60 second window
        double progress = ((double) activity.tokenTimeLeft * 100.0D) / (double) 60;
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress);
        // With 30 seconds left, progress is 30 * 100 / 60 = 50.0, cast to 50. With 60 seconds
        // left, it is 100.
        progressBar.setProgress((int) progress);
        Log.e("COUNTDOWN", "------------------updateProgress " + progress);
    }
}
