/*
 * Moves the seed-refresh outcome of the authorize flow onto the main thread by posting a
 * NotifySuccessTask or NotifyFailureTask, which then call the caller's authorize callback.
 */
package br.com.calretec.heartbeat.token;

import android.os.Handler;
import android.os.Looper;

public class AuthorizeStepListener implements SeedRefreshTask.SeedRefreshListener {

  public final AuthorizeFlowListener flowListener;

  public AuthorizeStepListener(AuthorizeFlowListener flowListener) {
    this.flowListener = flowListener;
  }

  @Override
  public void onFailure(final int error) {
    new Handler(Looper.getMainLooper()).post(new NotifyFailureTask(this, error));
  }

  @Override
  public void onSuccess() {
    new Handler(Looper.getMainLooper()).post(new NotifySuccessTask(this));
  }
}
