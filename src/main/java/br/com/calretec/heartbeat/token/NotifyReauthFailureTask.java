/*
 * Runnable posted to the main looper when the token generation retried after reauthorization
 * fails. This error is final for the fetchToken call, because nothing starts another retry.
 */
package br.com.calretec.heartbeat.token;

public class NotifyReauthFailureTask implements Runnable {
  public final ReauthorizeFetchListener reauthorizeFetchListener;
  public final int error;

  public NotifyReauthFailureTask(ReauthorizeFetchListener reauthorizeFetchListener, int error) {
    this.reauthorizeFetchListener = reauthorizeFetchListener;
    this.error = error;
  }

  @Override
  public void run() {
    reauthorizeFetchListener.reauthorizeCheckListener.reauthorizeStepListener.reauthorizeListener.tokenFetchListener.callback.onFailure(error);
  }
}
