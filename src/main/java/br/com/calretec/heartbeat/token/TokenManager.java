/*
 * Entry point for the token operations fetch, check, dismiss, authorize and request authorization,
 * plus a synchronous validity check. Each asynchronous operation first reads the cached server
 * config and fails with code 100 on the caller's thread if the config is missing, unreadable or
 * inactive. Otherwise it starts a report through ReporterFactory (fetchToken starts a
 * TokenGenerateTask instead), and a chain of listener classes carries the result back to the
 * callback on the main thread.
 */
package br.com.calretec.heartbeat.token;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.storage.SharedPreferenceStore;
import br.com.calretec.heartbeat.tasks.ReporterFactory;
import br.com.calretec.heartbeat.tasks.ReportBuilder;
import br.com.calretec.heartbeat.executor.SharedTaskExecutor;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.utils.DateHelper;
import br.com.calretec.heartbeat.utils.DefaultIdentifierSource;
import br.com.calretec.heartbeat.utils.Digests;
import br.com.calretec.heartbeat.utils.OFDException;
import br.com.calretec.heartbeat.wrapper.Identificator;
import br.com.calretec.heartbeat.wrapper.IdentificatorFactory;

import java.util.Calendar;

public class TokenManager implements ConfirmRequestTask.ConfirmListener, AuthorizeTask.AuthorizeTaskListener
{
  /**
   * Verifica Hora e Data
   */
  private boolean isInTimeWindow(long tokenTimeConfirm, long timeOffset) {
    Calendar systemDate = Calendar.getInstance();
    DateHelper dateHelper = new DateHelper();
    // Example: tokenTimeConfirm 1,000,000 ms and timeOffset 60 give 60 × 1000 + 1,000,000 =
    // 1,060,000 ms. The result is what DateHelper.isBeforeNow says about that instant. The 1000L
    // keeps the product in long arithmetic, so large offsets do not overflow int.
    systemDate.setTimeInMillis((timeOffset * 1000L) + tokenTimeConfirm);

    return dateHelper.isBeforeNow(systemDate);
  }

  public static boolean isWithinTimeWindow(TokenManager tokenManager, long tokenTimeConfirm, long timeOffset) {
    return tokenManager.isInTimeWindow(tokenTimeConfirm, timeOffset);
  }

  private boolean isNotAuthorized(Context context){
    // Any exception while opening the cache or reading the config is reported with code 079 and
    // leaves config null, so the request counts as not authorized instead of throwing. If
    // CacheFactory.create itself throws, cache is still null when the OFDException is built.
    ServerConfig config = null;
    FileCache cache = null;
    try {
      cache = CacheFactory.create(context);
      config = cache.getHeartbeatResponse().getServerConfig();
    }
    catch (Exception e) {
      new OFDException(cache).report(e,"079");
    }
    return config == null || !config.isActive();
  }

  public void fetchToken(Context context, SessionRecord params, Token.TokenCallback tokenCallback) {
    if (isNotAuthorized(context)) {
      // Error 100 is delivered synchronously, before any task starts, so the caller can receive it
      // inside this call.
      tokenCallback.onFailure(100);
      return;
    }
    FileCache cache = CacheFactory.create(context);
    MidCryptImpl crypt = new MidCryptImpl();
    OFDException offline = new OFDException(cache);
    HttpClient httpClient = new HttpClient();
    DefaultIdentifierSource identifierSource = new DefaultIdentifierSource();
    Identificator identificator = IdentificatorFactory.createIdentificator(context);
    SharedPreferenceStore shared = new SharedPreferenceStore(context, new MidCryptImpl(), identificator, new Digests());
    TotpGenerator totpGenerator = new TotpGenerator();
    // The first attempt uses the caller's params; only a failed attempt goes through a report, in
    // TokenFetchListener.
    final TokenGenerateTask task = new TokenGenerateTask(SharedTaskExecutor.getInstance(), params, cache, shared, crypt, totpGenerator, offline, identifierSource);
    task.setListener(new TokenFetchListener(this, tokenCallback, cache, shared, context, params, httpClient, totpGenerator, crypt, offline, identifierSource));
    task.execute();
  }

  public void checkToken(Context context, SessionRecord params, final Token.CheckTokenCallback checkTokenCallback) {
    if (isNotAuthorized(context)) {
      checkTokenCallback.onFailure(100);
      return;
    }

    final ReportBuilder reportBuilder = ReporterFactory.createReporter(context, params);
    reportBuilder.setListener(new CheckTokenListener(this, context, checkTokenCallback));
    reportBuilder.execute();
  }

  public void dismiss(final Context context, SessionRecord params, final Token.DismissCallback dismissCallback) {
    if (isNotAuthorized(context)) {
      dismissCallback.onFailure(100);
      return;
    }

    final ReportBuilder reportBuilder = ReporterFactory.createReporter(context, params);
    reportBuilder.setListener(new DismissListener(this, context, dismissCallback));
    reportBuilder.execute();
  }

  /**
   * A single slot: a second authorize call before the first finishes replaces it, and onSuccess3
   * or onFailure2 would then notify the newer caller.
   */
  private Token.AuthorizeCallback authorizeCallback;

  public static Token.AuthorizeCallback getAuthorizeCallback(TokenManager tokenManager) {
    return tokenManager.authorizeCallback;
  }

  public void authorize(Context context, SessionRecord params, String ofdCode, Token.AuthorizeCallback authorizeCallback) {
    if (isNotAuthorized(context)) {
      authorizeCallback.onFailure(100);
      return;
    }

    this.authorizeCallback = authorizeCallback;
    // These entries are written into the caller's params object itself, before the report is built
    // from it.
    params.put("6", "TK_AU");
    params.put("CODE", ofdCode);
    final ReportBuilder reportBuilder = ReporterFactory.createReporter(context, params);
    // The callback passed to AuthorizeListener is the one that receives this flow's result.
    // TokenManager's own onSuccess3 and onFailure2 are not registered as listeners here.
    reportBuilder.setListener(new AuthorizeListener(this, context, authorizeCallback));
    reportBuilder.execute();
  }

  @Override
  public void onSuccess3() {
    // Posted to the main looper so the callback runs on the main thread. The field is read when
    // the runnable runs, not when this method is called.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        getAuthorizeCallback(TokenManager.this).onSuccess();
      }
    });

  }

  @Override
  public void onFailure2(final int error) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        getAuthorizeCallback(TokenManager.this).onFailure(error);
      }
    });
  }

  /**
   * A single slot like authorizeCallback: overlapping requestAuthorization calls share it, so each
   * pending confirmation reports to the most recent callback.
   */
  private Token.RequestAuthorizationCallback requestAuthorizationCallback;

  public static Token.RequestAuthorizationCallback getRequestAuthorizationCallback(TokenManager tokenManager) {
    return tokenManager.requestAuthorizationCallback;
  }

  public void requestAuthorization(final Context context, SessionRecord params, String ofdInfo, Token.RequestAuthorizationCallback requestAuthorizationCallback) {
    if (isNotAuthorized(context)) {
      requestAuthorizationCallback.onFailure(100);
      return;
    }

    // Stored before the report starts, because onConfirmed and onConfirmFailed look it up
    // only when the result arrives.
    this.requestAuthorizationCallback = requestAuthorizationCallback;
    params.put("6", "TK_RA");
    params.put("INFO", ofdInfo);
    final ReportBuilder reportBuilder = ReporterFactory.createReporter(context, params);
    // Once the report finishes, this builds fresh dependencies and registers this TokenManager as
    // the ConfirmRequestTask listener, so the result returns through onConfirmed or
    // onConfirmFailed.
    reportBuilder.setListener(new ReportBuilder.ResultListener() {
      @Override
      public void onResult(SessionRecord reportResult) {
        final HttpClient httpClient = new HttpClient();
        FileCache cache = CacheFactory.create(context);
        MidCryptImpl crypt = new MidCryptImpl();
        OFDException offline = new OFDException(cache);
        DefaultIdentifierSource identifierSource = new DefaultIdentifierSource();
        ConfirmRequestTask confirmRequestTask = new ConfirmRequestTask(SharedTaskExecutor.getInstance(), reportResult, httpClient, cache, crypt, offline, identifierSource);
        confirmRequestTask.setListener(TokenManager.this);
        confirmRequestTask.execute();
      }
    });
    reportBuilder.execute();
  }

  @Override
  public void onConfirmed() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        getRequestAuthorizationCallback(TokenManager.this).onSuccess();
      }
    });
  }

  @Override
  public void onConfirmFailed(final int error) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        getRequestAuthorizationCallback(TokenManager.this).onFailure(error);
      }
    });
  }

  /**
   * @return Retorna status de Token
   */
  public boolean isTokenValid(Context context, SessionRecord params) {
    // Synchronous check. The encrypted token entry is looked up under the hash of the user params,
    // decrypted with the server config's decryption key and parsed, and the method returns whether
    // the parsed entry holds a secret. An inactive config, or any exception on the way, yields
    // false.
    try {
      EncryptedStore fileCache = CacheFactory.create(context);
      MidCryptImpl midCrypt = new MidCryptImpl();
      DefaultIdentifierSource identifierSource = new DefaultIdentifierSource();
      ServerConfig serverConfig = fileCache.getHeartbeatResponse().getServerConfig();
      if (serverConfig.isActive()) {
        byte[] response = fileCache.loadEncryptedIndexed(midCrypt.hashBytes(params.buildUserParams().getBytes()));
        String payload = midCrypt.decryptWithKey(new String(response), serverConfig.getDecryptionKey());
        TokenInfo tokenInfo = new TokenInfo(identifierSource).parseJson(payload);
        return tokenInfo.hasSecret();
      }
    } catch (Exception ignored) {
    }
    return false;
  }
}
