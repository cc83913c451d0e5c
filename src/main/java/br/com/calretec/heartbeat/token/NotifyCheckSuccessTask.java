/*
 * Runnable that CheckTokenStepListener posts to the main looper to tell the caller's check
 * callback that the check succeeded.
 */
package br.com.calretec.heartbeat.token;

public class NotifyCheckSuccessTask implements Runnable {

  public final CheckTokenStepListener checkTokenStepListener;

  public NotifyCheckSuccessTask(CheckTokenStepListener checkTokenStepListener) {
    this.checkTokenStepListener = checkTokenStepListener;
  }

  @Override
  public void run() {
    checkTokenStepListener.checkTokenListener.checkTokenCallback.onSuccess();
  }
}
