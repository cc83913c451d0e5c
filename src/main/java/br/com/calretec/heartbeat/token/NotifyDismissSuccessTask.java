/*
 * Runnable that DismissStepListener posts to the main looper to signal a completed dismiss to the
 * caller's callback.
 */
package br.com.calretec.heartbeat.token;

public class NotifyDismissSuccessTask implements Runnable {
  public final DismissStepListener dismissStepListener;

  public NotifyDismissSuccessTask(DismissStepListener dismissStepListener) {
    this.dismissStepListener = dismissStepListener;
  }

  @Override
  public void run() {
    dismissStepListener.dismissListener.dismissCallback.onSuccess();
  }
}
