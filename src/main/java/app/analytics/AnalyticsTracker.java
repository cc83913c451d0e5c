package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.HashMap;

import br.com.calretec.heartbeat.token.Token;
import br.com.calretec.heartbeat.token.TokenResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the driver's analytics session (its id and CPF) and bridges it to the heartbeat token SDK:
 * the session travels to the SDK as token parameters and to the backend as the tracking id.
 */
public final class AnalyticsTracker {

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /** The session id, uuid#millis#cpf, sent with every token authorization. */
    public static String trackingId = "";
    /** The parameters every heartbeat Token gets before it is asked for a code. */
    public static final HashMap<String, String> mapParams = new HashMap<>();

    private String userCpf;

    private AnalyticsTracker() {
    }

    public final void initialize(Context context) {
        Analytics.INSTANCE.attach(context);
    }

    public final void setUser(String sessionId, String cpf) {
        trackingId = sessionId;
        userCpf = cpf;
        mapParams.put("session_id", sessionId);
        mapParams.put("user_info_1", cpf);
    }

    /**
     * Opens the session in Firebase Analytics for the user set by setUser.
     */
    public final void setSession(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        firebaseAnalytics.setUserId(userCpf);
        Bundle bundle = new Bundle();
        bundle.putString("session_id", trackingId);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    public final void updateSession(boolean ended) {
        HashMap<String, String> segmentation = new HashMap<>();
        segmentation.put("session_id", trackingId);
        segmentation.put("ended", String.valueOf(ended));
        Analytics.INSTANCE.recordEvent("session_update", segmentation);
    }

    public final void recordSegmentedEvent(String key, String value) {
        Analytics.INSTANCE.recordEvent(key, Collections.singletonMap(key, value));
    }

    /**
     * Asks the heartbeat SDK for the current code with the session parameters; the callback gets
     * the response, or null when the SDK reports a failure.
     */
    public static void requestToken(Context context, final Function1<? super TokenResponse, Unit> callback) {
        Token token = new Token(context);
        for (String key : mapParams.keySet()) {
            token.addParameter(key, mapParams.get(key));
        }
        token.getToken(new Token.TokenCallback() {
            @Override
            public void onSuccess(TokenResponse response) {
                callback.invoke(response);
            }

            @Override
            public void onFailure(int errorCode) {
                callback.invoke(null);
            }
        });
    }
}
