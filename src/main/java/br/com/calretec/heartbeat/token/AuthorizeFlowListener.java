/*
 * Continues the authorize flow after AuthorizeTask reports back. On success it runs a
 * SeedRefreshTask on the shared executor, reusing the dependencies that AuthorizeListener built,
 * and hands the outcome to AuthorizeStepListener, which posts it to the main thread. On failure it
 * passes the error code straight to the caller's authorize callback.
 */
package br.com.calretec.heartbeat.token;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.PreferenceStore;
import br.com.calretec.heartbeat.executor.SharedTaskExecutor;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.utils.IdentifierSource;
import br.com.calretec.heartbeat.utils.OFDException;

public class AuthorizeFlowListener implements AuthorizeTask.AuthorizeTaskListener {
  /**
   * The session record produced by the report step, passed unchanged to the seed refresh.
   */
  public final SessionRecord params;
  public final HttpClient httpClient;
  public final FileCache cache;
  public final PreferenceStore shared;
  public final TotpGenerator totpGenerator;
  public final MidCryptImpl crypt;
  public final OFDException offline;
  public final IdentifierSource identifierSource;
  public final AuthorizeListener authorizeListener;

  public AuthorizeFlowListener(AuthorizeListener authorizeListener, SessionRecord params, HttpClient httpClient, FileCache cache, PreferenceStore shared, TotpGenerator totpGenerator, MidCryptImpl crypt, OFDException offline, IdentifierSource identifierSource) {
    this.authorizeListener = authorizeListener;
    this.params = params;
    this.httpClient = httpClient;
    this.cache = cache;
    this.shared = shared;
    this.totpGenerator = totpGenerator;
    this.crypt = crypt;
    this.offline = offline;
    this.identifierSource = identifierSource;
  }

  @Override
  public void onSuccess3() {
    final SeedRefreshTask task = new SeedRefreshTask(SharedTaskExecutor.getInstance(), params, httpClient, cache, shared, totpGenerator, crypt, offline, identifierSource);
    task.setListener(new AuthorizeStepListener(this));
    task.execute();
  }

  @Override
  public void onFailure2(int error) {
    // This runs on whatever thread AuthorizeTask delivers on. The success path instead reaches the
    // callback through a post to the main looper.
    authorizeListener.callback.onFailure(error);
  }
}
