/*
 * Bridges RequestAuthorizationTask results of the dismiss flow to the main looper. It posts
 * NotifyDismissSuccessTask or NotifyDismissFailureTask, so the dismiss callback runs on the main
 * thread.
 */
package br.com.calretec.heartbeat.token;

import android.os.Handler;
import android.os.Looper;

public class DismissStepListener implements RequestAuthorizationTask.RequestAuthorizationListener {

  public final DismissListener dismissListener;

  public DismissStepListener(DismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  @Override
  public void onFailure(final int error) {
    new Handler(Looper.getMainLooper()).post(new NotifyDismissFailureTask(this, error));
  }

  @Override
  public void onSuccess() {
    new Handler(Looper.getMainLooper()).post(new NotifyDismissSuccessTask(this));
  }
}
