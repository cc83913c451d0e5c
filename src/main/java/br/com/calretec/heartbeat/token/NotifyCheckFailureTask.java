/*
 * Runnable posted to the main looper by CheckTokenStepListener. It follows the listener chain to
 * the caller's check callback and reports the error code there.
 */
package br.com.calretec.heartbeat.token;

public class NotifyCheckFailureTask implements Runnable {

  public final CheckTokenStepListener checkTokenStepListener;
  public final int error;

  public NotifyCheckFailureTask(CheckTokenStepListener checkTokenStepListener, int error) {
    this.checkTokenStepListener = checkTokenStepListener;
    this.error = error;
  }

  @Override
  public void run() {
    checkTokenStepListener.checkTokenListener.checkTokenCallback.onFailure(error);
  }
}
