/*
 * Runnable posted to the main looper when the key exchange of the reauthorization retry fails. It
 * hands the error to the original fetchToken callback.
 */
package br.com.calretec.heartbeat.token;

public class NotifyReauthStepFailureTask implements Runnable {
  public final ReauthorizeStepListener reauthorizeStepListener;
  public final int error;

  public NotifyReauthStepFailureTask(ReauthorizeStepListener reauthorizeStepListener, int error) {
    this.reauthorizeStepListener = reauthorizeStepListener;
    this.error = error;
  }

  @Override
  public void run() {
    reauthorizeStepListener.reauthorizeListener.tokenFetchListener.callback.onFailure(error);
  }
}
