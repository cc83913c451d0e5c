/*
 * Runnable that AuthorizeStepListener posts to the main looper when the seed refresh fails. It
 * forwards the error code to the authorize callback.
 */
package br.com.calretec.heartbeat.token;

public class NotifyFailureTask implements Runnable {
  public final AuthorizeStepListener stepListener;
  public final int error;

  public NotifyFailureTask(AuthorizeStepListener stepListener, int error) {
    this.stepListener = stepListener;
    this.error = error;
  }

  @Override
  public void run() {
    stepListener.flowListener.authorizeListener.callback.onFailure(error);
  }
}
