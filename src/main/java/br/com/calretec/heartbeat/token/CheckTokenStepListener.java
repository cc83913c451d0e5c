/*
 * Posts the CheckTokenTask outcome to the main looper as a NotifyCheckSuccessTask or
 * NotifyCheckFailureTask, so the caller's check callback runs on the main thread whatever thread
 * the task finished on.
 */
package br.com.calretec.heartbeat.token;

import android.os.Handler;
import android.os.Looper;

public class CheckTokenStepListener implements CheckTokenTask.CheckTokenTaskListener {

  public final CheckTokenListener checkTokenListener;

  public CheckTokenStepListener(CheckTokenListener checkTokenListener) {
    this.checkTokenListener = checkTokenListener;
  }

  @Override
  public void onFailure(final int error) {
    new Handler(Looper.getMainLooper()).post(new NotifyCheckFailureTask(this, error));
  }

  @Override
  public void onSuccess() {
    new Handler(Looper.getMainLooper()).post(new NotifyCheckSuccessTask(this));
  }
}
