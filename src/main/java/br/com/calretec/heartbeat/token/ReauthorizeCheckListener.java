/*
 * Third link of the reauthorization retry. After the seed refresh succeeds, it runs a
 * TokenGenerateTask on the shared executor, using the report result kept by
 * ReauthorizeStepListener and the dependencies held by TokenFetchListener. The new token or the
 * error goes to ReauthorizeFetchListener. A failed seed refresh ends the retry through
 * NotifyReauthCheckFailureTask on the main thread.
 */
package br.com.calretec.heartbeat.token;

import android.os.Handler;
import android.os.Looper;

import br.com.calretec.heartbeat.executor.SharedTaskExecutor;

public class ReauthorizeCheckListener implements SeedRefreshTask.SeedRefreshListener {
  public final ReauthorizeStepListener reauthorizeStepListener;

  public ReauthorizeCheckListener(ReauthorizeStepListener reauthorizeStepListener) {
    this.reauthorizeStepListener = reauthorizeStepListener;
  }

  @Override
  public void onFailure(final int error) {
    new Handler(Looper.getMainLooper()).post(new NotifyReauthCheckFailureTask(this, error));
  }

  @Override
  public void onSuccess() {
    // The params here are the report result, not the params the caller gave fetchToken, and the
    // cache, store and crypto objects are the ones from the original fetch.
    final TokenGenerateTask tokenGenerateTask = new TokenGenerateTask(
      SharedTaskExecutor.getInstance(), reauthorizeStepListener.params,
      reauthorizeStepListener.reauthorizeListener.tokenFetchListener.cache, reauthorizeStepListener.reauthorizeListener.tokenFetchListener.shared,
      reauthorizeStepListener.reauthorizeListener.tokenFetchListener.crypt, reauthorizeStepListener.reauthorizeListener.tokenFetchListener.totpGenerator, reauthorizeStepListener
      .reauthorizeListener.tokenFetchListener.offline, reauthorizeStepListener.reauthorizeListener.tokenFetchListener.identifierSource);
    tokenGenerateTask.setListener(new ReauthorizeFetchListener(this));
    tokenGenerateTask.execute();
  }
}
