/*
 * Handles the result of the first token generation started by TokenManager.fetchToken and holds
 * the dependencies that every later step of the fetch reuses. A token is posted straight to the
 * main thread. A failure starts a new report followed by the reauthorization chain, whose outcome
 * reaches the same callback. After a success it may also start a background seed refresh whose
 * result is ignored.
 */
package br.com.calretec.heartbeat.token;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.storage.PreferenceStore;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.tasks.ReporterFactory;
import br.com.calretec.heartbeat.tasks.ReportBuilder;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.utils.IdentifierSource;
import br.com.calretec.heartbeat.utils.OFDException;

import java.io.IOException;

import org.json.JSONException;

public class TokenFetchListener implements TokenGenerateTask.TokenListener {
  public final Token.TokenCallback callback;
  public final FileCache cache;
  public final PreferenceStore shared;
  public final HttpClient httpClient;
  public final MidCryptImpl crypt;
  public final OFDException offline;
  public final IdentifierSource identifierSource;
  public final SessionRecord params;
  public final TotpGenerator totpGenerator;
  public final TokenManager tokenManager;
  public final Context context;

  public TokenFetchListener(TokenManager tokenManager, Token.TokenCallback callback, FileCache cache, PreferenceStore shared, Context context, SessionRecord params, HttpClient httpClient, TotpGenerator totpGenerator, MidCryptImpl crypt, OFDException offline, IdentifierSource identifierSource) {
    this.tokenManager = tokenManager;
    this.callback = callback;
    this.cache = cache;
    this.shared = shared;
    this.context = context;
    this.params = params;
    this.httpClient = httpClient;
    this.totpGenerator = totpGenerator;
    this.crypt = crypt;
    this.offline = offline;
    this.identifierSource = identifierSource;
  }

  /**
   * The incoming error code is not passed on; the caller only sees the outcome of the retry.
   */
  @Override
  public void onFailure(final int error) {
    // Exchanges keys, refreshes the seed and generates the token again
    final ReportBuilder reportBuilder = ReporterFactory.createReporter(context, params);
    reportBuilder.setListener(new ReauthorizeListener(this));
    reportBuilder.execute();
  }

  @Override
  public void onSuccess(final TokenResponse tokenResponse) {
    // The token is posted first, so the caller receives it even if the checks below throw.
    new Handler(Looper.getMainLooper()).post(new NotifyTokenTask(this, tokenResponse));

    try {
      // Example: with an offset of 30 and a stored confirm time T, the check asks about the
      // instant T + 30,000 ms. An offset of 0 or less skips the background refresh entirely.
      final long offset = cache.getHeartbeatResponse().getServerConfig().getTimeOffset();
      if (offset > 0 && TokenManager.isWithinTimeWindow(tokenManager, shared.getTokenTimeConfirmCalled(), offset)) {
        final ReportBuilder reportBuilder = ReporterFactory.createReporter(context, params);
        reportBuilder.setListener(new RetryAuthorizeListener(this));
        reportBuilder.execute();
      }
    } catch (IOException | JSONException e) {
      // Errors reading or parsing the cached heartbeat response are only reported, with no
      // callback, since the token was already delivered.
      offline.report(e,"080");
    }
  }
}
