/*
 * Carries out a dismiss once its report completes. It builds a fresh HTTP client, file cache,
 * crypto helper and offline reporter, then runs a RequestAuthorizationTask with the report result.
 * DismissStepListener posts the outcome to the main thread for the caller's dismiss callback.
 */
package br.com.calretec.heartbeat.token;

import android.content.Context;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.tasks.ReportBuilder;
import br.com.calretec.heartbeat.executor.SharedTaskExecutor;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.utils.DefaultIdentifierSource;
import br.com.calretec.heartbeat.utils.OFDException;

public class DismissListener implements ReportBuilder.ResultListener {
  public final Token.DismissCallback dismissCallback;
  public final Context context;

  public DismissListener(TokenManager tokenManager, Context context, Token.DismissCallback dismissCallback) {
    this.context = context;
    this.dismissCallback = dismissCallback;
  }

  @Override
  public void onResult(SessionRecord reportResult) {
    final HttpClient httpClient = new HttpClient();
    FileCache cache = CacheFactory.create(context);
    MidCryptImpl crypt = new MidCryptImpl();
    OFDException offline = new OFDException(cache);
    // Unlike the authorize and check flows, no preference store, identificator or TOTP generator
    // is built here, because this task takes none of them.
    DefaultIdentifierSource identifierSource = new DefaultIdentifierSource();
    RequestAuthorizationTask task = new RequestAuthorizationTask(SharedTaskExecutor.getInstance(), reportResult, httpClient, cache, crypt, offline, identifierSource);
    task.setListener(new DismissStepListener(this));
    task.execute();
  }
}
