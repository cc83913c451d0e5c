/*
 * Runnable that AuthorizeStepListener posts to the main looper to report a finished authorize flow
 * to the caller's callback.
 */
package br.com.calretec.heartbeat.token;

public class NotifySuccessTask implements Runnable {
  public final AuthorizeStepListener stepListener;

  public NotifySuccessTask(AuthorizeStepListener stepListener) {
    this.stepListener = stepListener;
  }

  @Override
  public void run() {
    stepListener.flowListener.authorizeListener.callback.onSuccess();
  }
}
