/*
 * Runs the token-check step once its report completes. It builds fresh dependencies and prepares a
 * key exchange, a time-sync task and a seed refresh. All three go to a CheckTokenTask, the only
 * task executed here. The outcome goes to CheckTokenStepListener, which posts it to the main
 * thread for the caller's callback.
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

public class CheckTokenListener implements ReportBuilder.ResultListener {

  /**
   * Reached from NotifyCheckFailureTask and NotifyCheckSuccessTask on the main thread.
   */
  public final Token.CheckTokenCallback checkTokenCallback;
  public final Context context;

  public CheckTokenListener(TokenManager tokenManager, Context context, Token.CheckTokenCallback checkTokenCallback) {
    this.context = context;
    this.checkTokenCallback = checkTokenCallback;
  }

  @Override
  public void onResult(final SessionRecord result) {
    final HttpClient httpClient = new HttpClient();
    FileCache cache = CacheFactory.create(context);
    MidCryptImpl crypt = new MidCryptImpl();
    Digests digests = new Digests();
    TotpGenerator totpGenerator = new TotpGenerator();
    DefaultIdentifierSource identifierSource = new DefaultIdentifierSource();
    Identificator identificator = IdentificatorFactory.createIdentificator(context);
    // Here the preference store shares crypt and digests with the tasks below, so they all work
    // with one crypto instance.
    SharedPreferenceStore shared = new SharedPreferenceStore(context, crypt, identificator, digests);
    OFDException offline = new OFDException(cache);
    // These three tasks are only constructed here. CheckTokenTask receives them unstarted, and
    // whether and when they run is decided there.
    KeyExchangeTask keyExchangeTask = new KeyExchangeTask(SharedTaskExecutor.getInstance(), cache, httpClient, result, crypt, offline, identifierSource);
    TimeSyncCallbackTask tokenTimeConfirmTask = new TimeSyncCallbackTask(SharedTaskExecutor.getInstance(), cache, shared, httpClient, offline);
    // Each task gets the report result, not the params the caller passed to
    // TokenManager.checkToken.
    SeedRefreshTask seedRefreshTask = new SeedRefreshTask(SharedTaskExecutor.getInstance(), result, httpClient, cache, shared, totpGenerator, crypt, offline, identifierSource);
    final CheckTokenTask checkTokenTask = new CheckTokenTask(SharedTaskExecutor.getInstance(), result, cache, crypt, keyExchangeTask, tokenTimeConfirmTask, seedRefreshTask, offline, identifierSource);
    checkTokenTask.setListener(new CheckTokenStepListener(this));
    checkTokenTask.execute();
  }
}
