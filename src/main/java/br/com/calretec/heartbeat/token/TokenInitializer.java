/*
 * Owns one SessionRecord and one TokenManager for the life of the object and passes both, together
 * with the context, to each token operation. Parameters added through addParameter accumulate in
 * that record, so they travel with every later call.
 */
package br.com.calretec.heartbeat.token;

import android.content.Context;

import br.com.calretec.heartbeat.storage.SessionRecord;

public class TokenInitializer {

    private Context context;
    private SessionRecord sessionRecord;
    private TokenManager tokenManager;

    public TokenInitializer(Context context) {
        this.context = context;
        this.tokenManager = new TokenManager();
        this.sessionRecord = new SessionRecord();
    }

    public void checkToken(Token.CheckTokenCallback callback) {
        this.tokenManager.checkToken(context, sessionRecord, callback);
    }

    public void dismiss(Token.DismissCallback callback) {
        this.tokenManager.dismiss(context, sessionRecord, callback);
    }

    /**
     * Without a channel code, the manager receives an empty string.
     */
    public void requestAuthorization(Token.RequestAuthorizationCallback callback) {
        this.tokenManager.requestAuthorization(context, sessionRecord, "", callback);
    }

    public void fetchToken(Token.TokenCallback callback) {
        this.tokenManager.fetchToken(context, sessionRecord, callback);
    }

    public void authorize(String otp, Token.AuthorizeCallback callback) {
        this.tokenManager.authorize(context, sessionRecord, otp, callback);
    }

    public void requestAuthorization(String channelCode, Token.RequestAuthorizationCallback callback) {
        this.tokenManager.requestAuthorization(context, sessionRecord, channelCode, callback);
    }

    public void addParameter(String key, String value) {
        sessionRecord.putExtra(key, value);
    }

    /**
     * Answers through the manager's isTokenValid check on the shared record.
     */
    public boolean hasSeed() {
        return tokenManager.isTokenValid(context, sessionRecord);
    }
}
