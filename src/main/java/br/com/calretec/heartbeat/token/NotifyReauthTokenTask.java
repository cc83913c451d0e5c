/*
 * Runnable that delivers the token produced by the reauthorization retry to the original
 * fetchToken callback on the main looper. It reaches the callback through the fetch, check, step
 * and reauthorize listeners in turn.
 */
package br.com.calretec.heartbeat.token;

public class NotifyReauthTokenTask implements Runnable {
  public final ReauthorizeFetchListener reauthorizeFetchListener;
  public final TokenResponse tokenResponse;

  public NotifyReauthTokenTask(ReauthorizeFetchListener reauthorizeFetchListener, TokenResponse tokenResponse) {
    this.reauthorizeFetchListener = reauthorizeFetchListener;
    this.tokenResponse = tokenResponse;
  }

  @Override
  public void run() {
    reauthorizeFetchListener.reauthorizeCheckListener.reauthorizeStepListener.reauthorizeListener.tokenFetchListener.callback.onSuccess(tokenResponse);
  }
}
