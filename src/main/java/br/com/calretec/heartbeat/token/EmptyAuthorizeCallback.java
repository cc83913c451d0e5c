/*
 * Listener for the background seed refresh started by RetryAuthorizeListener; both outcomes are
 * ignored.
 */
package br.com.calretec.heartbeat.token;

public class EmptyAuthorizeCallback implements SeedRefreshTask.SeedRefreshListener {
  public EmptyAuthorizeCallback(RetryAuthorizeListener retryAuthorizeListener) {
  }

  @Override
  public void onSuccess() {
  }

  @Override
  public void onFailure(int error) {
  }
}
