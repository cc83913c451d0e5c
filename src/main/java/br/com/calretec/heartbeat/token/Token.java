/*
 * Public entry point for the token features: each method forwards to a single TokenInitializer
 * built from the application context. Every method except hasSeed catches any Exception or Error
 * and drops it, so if the delegate fails before reaching it, the callback is never called. The
 * nested interfaces are the callbacks these methods take.
 */
package br.com.calretec.heartbeat.token;

import android.content.Context;

public class Token {

    private TokenInitializer tokenInitializer;

    /**
     * Uses the application context, so the initializer does not keep the caller's Activity or
     * Service alive. If setup throws, the field stays null, and every later call fails inside its
     * own catch.
     */
    public Token(Context context) {
        try {
            init(context.getApplicationContext());
        } catch (Exception | Error ignored) { }
    }

    private void init(Context context) {
        tokenInitializer = new TokenInitializer(context);
    }

    public void addParameter(String key, String value) {
        try {
            tokenInitializer.addParameter(key, value);
        } catch (Exception | Error ignored) { }
    }

    public void authorize(String code, AuthorizeCallback callback) {
        try {
            tokenInitializer.authorize(code, callback);
        } catch (Exception | Error ignored) { }
    }

    public void checkToken(CheckTokenCallback callback) {
        try {
            tokenInitializer.checkToken(callback);
        } catch (Exception | Error ignored) { }
    }

    public void dismiss(DismissCallback callback) {
        try {
            tokenInitializer.dismiss(callback);
        } catch (Exception | Error ignored) { }
    }

    public void getToken(TokenCallback callback) {
        try {
            tokenInitializer.fetchToken(callback);
        } catch (Exception | Error ignored) { }
    }

    /**
     * Not wrapped like the others, so an exception from the initializer reaches the caller. That
     * includes the null field left by a failed setup.
     */
    public boolean hasSeed() {
        return tokenInitializer.hasSeed();
    }

    public void requestAuthorization(RequestAuthorizationCallback callback) {
        try {
            tokenInitializer.requestAuthorization(callback);
        } catch (Exception | Error ignored) { }
    }

    public void requestAuthorization(String otp, RequestAuthorizationCallback callback) {
        try {
            tokenInitializer.requestAuthorization(otp, callback);
        } catch (Exception | Error ignored) { }
    }

    public interface AuthorizeCallback {
        void onSuccess();
        void onFailure(int errorCode);
    }

    public interface CheckTokenCallback {
        void onSuccess();
        void onFailure(int errorCode);
    }

    public interface DismissCallback {
        void onSuccess();
        void onFailure(int errorCode);
    }

    public interface RequestAuthorizationCallback {
        void onSuccess();
        void onFailure(int errorCode);
    }

    public interface TokenCallback {
        void onSuccess(TokenResponse response);
        void onFailure(int errorCode);
    }
}
