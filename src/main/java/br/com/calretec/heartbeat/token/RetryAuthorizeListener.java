/*
 * Runs a background seed refresh after the report that TokenFetchListener starts once a token has
 * been delivered and its time-window check holds. The result goes to EmptyAuthorizeCallback, which
 * ignores it, so neither success nor failure reaches the caller.
 */
package br.com.calretec.heartbeat.token;

import br.com.calretec.heartbeat.tasks.ReportBuilder;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.executor.SharedTaskExecutor;

public class RetryAuthorizeListener implements ReportBuilder.ResultListener {
  public final TokenFetchListener tokenFetchListener;

  public RetryAuthorizeListener(TokenFetchListener tokenFetchListener) {
    this.tokenFetchListener = tokenFetchListener;
  }

  @Override
  public void onResult(SessionRecord checkReportTaskResult) {
    final SeedRefreshTask seedRefreshTask = new SeedRefreshTask(SharedTaskExecutor.getInstance(), checkReportTaskResult, tokenFetchListener.httpClient, tokenFetchListener.cache, tokenFetchListener.shared, tokenFetchListener.totpGenerator, tokenFetchListener.crypt, tokenFetchListener.offline, tokenFetchListener.identifierSource);
    seedRefreshTask.setListener(new EmptyAuthorizeCallback(this));
    seedRefreshTask.execute();
  }
}
