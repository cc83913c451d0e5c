/*
 * First link of the reauthorization retry. When the fresh report completes, it runs a
 * KeyExchangeTask with the report result and the dependencies shared through TokenFetchListener.
 */
package br.com.calretec.heartbeat.token;

import br.com.calretec.heartbeat.tasks.ReportBuilder;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.executor.SharedTaskExecutor;

public class ReauthorizeListener implements ReportBuilder.ResultListener {
  public final TokenFetchListener tokenFetchListener;

  public ReauthorizeListener(TokenFetchListener tokenFetchListener) {
    this.tokenFetchListener = tokenFetchListener;
  }

  @Override
  public void onResult(SessionRecord checkReportTaskResult) {
    KeyExchangeTask keyExchangeTask = new KeyExchangeTask(SharedTaskExecutor.getInstance(), tokenFetchListener.cache, tokenFetchListener.httpClient, checkReportTaskResult, tokenFetchListener.crypt, tokenFetchListener.offline, tokenFetchListener.identifierSource);
    // The step listener keeps the report result, so the later seed refresh and token generation
    // use the same record.
    keyExchangeTask.setListener(new ReauthorizeStepListener(this, checkReportTaskResult));
    keyExchangeTask.execute();
  }
}
