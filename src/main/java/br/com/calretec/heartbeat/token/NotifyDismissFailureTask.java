/*
 * Runnable that DismissStepListener posts to the main looper. It hands the error code to the
 * caller's dismiss callback on that thread.
 */
package br.com.calretec.heartbeat.token;

public class NotifyDismissFailureTask implements Runnable {
  public final DismissStepListener dismissStepListener;
  public final int error;

  public NotifyDismissFailureTask(DismissStepListener dismissStepListener, int error) {
    this.dismissStepListener = dismissStepListener;
    this.error = error;
  }

  @Override
  public void run() {
    dismissStepListener.dismissListener.dismissCallback.onFailure(error);
  }
}
