/*
 * Trust manager used by AuthorizedClientFactory that hands server certificate checks and the
 * accepted-issuer list to the platform's default X509 trust manager.
 */
package app.network.client;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Checks server certificates against the platform's default trust store.
 */
public final class NoOpTrustManager implements X509TrustManager {

	/**
	 * Resolved once per instance at construction, and it throws IllegalStateException if the
	 * platform offers no X509 manager.
	 */
	private final X509TrustManager platform = TrustAllTrustManager.platformTrustManager();

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) {
		/* NoOp */
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platform.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return platform.getAcceptedIssuers();
	}
}
