/*
 * Runnable that TokenFetchListener posts to the main looper to give a token from the first
 * generation attempt to the caller's fetch callback.
 */
package br.com.calretec.heartbeat.token;

public class NotifyTokenTask implements Runnable {
  public final TokenFetchListener tokenFetchListener;
  public final TokenResponse tokenResponse;

  public NotifyTokenTask(TokenFetchListener tokenFetchListener, TokenResponse tokenResponse) {
    this.tokenFetchListener = tokenFetchListener;
    this.tokenResponse = tokenResponse;
  }

  @Override
  public void run() {
    tokenFetchListener.callback.onSuccess(tokenResponse);
  }
}
