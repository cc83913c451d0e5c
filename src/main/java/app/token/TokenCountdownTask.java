/*
 * TimerTask that drives the token countdown on the Timer's background thread and shares
 * activity.tokenTimeLeft with the UI redraw. Each tick either decrements the counter or, once it
 * has reached zero, stops the timer and asks the activity for a new token check.
 */
package app.token;

import android.util.Log;

import br.com.garlebex.roadcardapp.ui.token.TokenActivity;

import java.util.Timer;
import java.util.TimerTask;

public final class TokenCountdownTask extends TimerTask {

    public final TokenActivity activity;
    public final int tokenTime;

    public TokenCountdownTask(TokenActivity activity, int tokenTime) {
        super();
        this.activity = activity;
        this.tokenTime = tokenTime;
    }

    @Override
    public void run() {
        // Counts down one step per tick and generates a new token once the time is up
        if (this.activity.tokenTimeLeft == 0) {
            // Both the activity's static timer and this task are cancelled, so no further ticks
            // run until a new countdown is scheduled.
            Timer timer = TokenActivity.countdownTimer;
            if (timer != null) {
                timer.cancel();
            }

            this.cancel();
            Log.e("COUNTDOWN", "------------------Diebold Generating " + this.activity.tokenTimeLeft + " -- token time: " + this.tokenTime);
            this.activity.checkToken();
        } else {
            this.activity.tokenTimeLeft--;
            Log.e("COUNTDOWN", "------------------Diebold call timerTask " + this.activity.tokenTimeLeft + " -- token time: " + this.tokenTime);
        }

        TokenActivity activity = this.activity;
        // The redraw is posted to the UI thread because views can only be changed there. It also
        // runs on the zero tick, which shows 00:00.
        activity.runOnUiThread(new CountdownProgressUpdater(activity));
    }
}
