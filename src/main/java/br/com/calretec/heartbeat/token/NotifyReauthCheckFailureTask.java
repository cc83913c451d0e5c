/*
 * Runnable posted to the main looper when the seed refresh inside the reauthorization retry fails.
 * It walks the listener chain back to the original fetchToken callback and passes on the error.
 */
package br.com.calretec.heartbeat.token;

public class NotifyReauthCheckFailureTask implements Runnable {
  public final ReauthorizeCheckListener reauthorizeCheckListener;
  public final int error;

  public NotifyReauthCheckFailureTask(ReauthorizeCheckListener reauthorizeCheckListener, int error) {
    this.reauthorizeCheckListener = reauthorizeCheckListener;
    this.error = error;
  }

  @Override
  public void run() {
    reauthorizeCheckListener.reauthorizeStepListener.reauthorizeListener.tokenFetchListener.callback.onFailure(error);
  }
}
