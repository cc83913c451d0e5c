/*
 * Starts a token check through the heartbeat library when clicked. A Token is built on the
 * application context and given every entry of AnalyticsTracker.mapParams as a parameter, and then
 * the check runs with a TokenCheckCallback receiving the outcome.
 */
package app.token;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.token.TokenActivity;
import br.com.calretec.heartbeat.token.Token;

import app.analytics.AnalyticsTracker;
import app.data.heartbeat.TokenCheckCallback;

public final class GenerateTokenClickListener implements View.OnClickListener {

    public final TokenActivity activity;

    public GenerateTokenClickListener(TokenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Context applicationContext = activity.getApplicationContext();
        try {
            Token token = new Token(applicationContext);
            for (String key : AnalyticsTracker.mapParams.keySet()) {
                token.addParameter(key, AnalyticsTracker.mapParams.get(key));
            }

            token.checkToken(new TokenCheckCallback(applicationContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
