/*
 * Second link of the reauthorization retry. After a successful key exchange, it runs a
 * SeedRefreshTask on the shared executor with the stored report result and TokenFetchListener's
 * dependencies, chaining to ReauthorizeCheckListener. A failed key exchange is posted to the main
 * looper and ends the retry there.
 */
package br.com.calretec.heartbeat.token;

import android.os.Handler;
import android.os.Looper;

import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.executor.SharedTaskExecutor;

public class ReauthorizeStepListener implements KeyExchangeTask.KeyExchangeListener {

  /**
   * The report result from ReauthorizeListener. ReauthorizeCheckListener reads it again for token
   * generation, so both later tasks work on the same record.
   */
  public final SessionRecord params;
  public final ReauthorizeListener reauthorizeListener;

  public ReauthorizeStepListener(ReauthorizeListener reauthorizeListener, SessionRecord params) {
    this.reauthorizeListener = reauthorizeListener;
    this.params = params;
  }

  @Override
  public void onFailure(final int error) {
    new Handler(Looper.getMainLooper()).post(new NotifyReauthStepFailureTask(this, error));
  }

  @Override
  public void onSuccess() {
    final SeedRefreshTask seedRefreshTask = new SeedRefreshTask(
      SharedTaskExecutor.getInstance(), params,
      reauthorizeListener.tokenFetchListener.httpClient, reauthorizeListener.tokenFetchListener.cache, reauthorizeListener.tokenFetchListener.shared,
      reauthorizeListener.tokenFetchListener.totpGenerator, reauthorizeListener.tokenFetchListener.crypt, reauthorizeListener.tokenFetchListener.offline, reauthorizeListener.tokenFetchListener.identifierSource);
    seedRefreshTask.setListener(new ReauthorizeCheckListener(this));
    seedRefreshTask.execute();
  }
}
