/*
 * Receives the finished report for an authorize request and starts the next network step. It
 * builds a fresh HTTP client, file cache, crypto helper, offline reporter, TOTP generator and
 * preference store for this one run, then executes AuthorizeTask with the report result.
 * AuthorizeFlowListener receives the same instances, so the seed refresh that follows shares them.
 */
package br.com.calretec.heartbeat.token;

import android.content.Context;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.storage.SharedPreferenceStore;
import br.com.calretec.heartbeat.tasks.ReportBuilder;
import br.com.calretec.heartbeat.executor.SharedTaskExecutor;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.utils.DefaultIdentifierSource;
import br.com.calretec.heartbeat.utils.Digests;
import br.com.calretec.heartbeat.utils.OFDException;
import br.com.calretec.heartbeat.wrapper.Identificator;
import br.com.calretec.heartbeat.wrapper.IdentificatorFactory;

public class AuthorizeListener implements ReportBuilder.ResultListener {
  /**
   * The caller's callback, where both success and failure end. Later stages reach it through the
   * flowListener and authorizeListener fields.
   */
  public final Token.AuthorizeCallback callback;
  public final Context context;

  public AuthorizeListener(TokenManager tokenManager, Context context, Token.AuthorizeCallback authorizeCallback) {
    this.context = context;
    this.callback = authorizeCallback;
  }

  @Override
  public void onResult(final SessionRecord checkReportTaskResult) {
    final HttpClient httpClient = new HttpClient();
    FileCache cache = CacheFactory.create(context);
    MidCryptImpl crypt = new MidCryptImpl();
    OFDException offline = new OFDException(cache);
    TotpGenerator totpGenerator = new TotpGenerator();
    DefaultIdentifierSource identifierSource = new DefaultIdentifierSource();
    Identificator identificator = IdentificatorFactory.createIdentificator(context);
    // The preference store gets its own MidCryptImpl and Digests instances rather than crypt.
    SharedPreferenceStore shared = new SharedPreferenceStore(context, new MidCryptImpl(), identificator, new Digests());
    // From here on, the report result takes the place of the params the caller passed in.
    AuthorizeTask authorizeTask = new AuthorizeTask(SharedTaskExecutor.getInstance(), checkReportTaskResult, httpClient, cache, crypt, offline, identifierSource);
    authorizeTask.setListener(new AuthorizeFlowListener(this, checkReportTaskResult, httpClient, cache, shared, totpGenerator, crypt, offline, identifierSource));
    authorizeTask.execute();
  }
}
