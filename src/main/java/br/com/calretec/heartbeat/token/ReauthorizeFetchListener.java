/*
 * Last link of the reauthorization retry: it posts the regenerated token or the error to the main
 * looper. It never calls back into TokenFetchListener.onFailure, so a fetchToken call is retried
 * at most once.
 */
package br.com.calretec.heartbeat.token;

import android.os.Handler;
import android.os.Looper;

public class ReauthorizeFetchListener implements TokenGenerateTask.TokenListener {
  public final ReauthorizeCheckListener reauthorizeCheckListener;

  public ReauthorizeFetchListener(ReauthorizeCheckListener reauthorizeCheckListener) {
    this.reauthorizeCheckListener = reauthorizeCheckListener;
  }

  @Override
  public void onFailure(final int error) {
    new Handler(Looper.getMainLooper()).post(new NotifyReauthFailureTask(this, error));
  }

  @Override
  public void onSuccess(final TokenResponse tokenResponse) {
    new Handler(Looper.getMainLooper()).post(new NotifyReauthTokenTask(this, tokenResponse));
  }
}
