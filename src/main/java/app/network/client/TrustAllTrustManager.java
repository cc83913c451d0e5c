/*
 * Trust manager that forwards server checks and accepted issuers to the platform's default X509
 * manager. It also holds the static platformTrustManager helper that NoOpTrustManager and
 * HttpClientFactory use to obtain that manager.
 */
package app.network.client;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks server certificates against the platform's default trust store.
 */
public final class TrustAllTrustManager implements X509TrustManager {

	private final X509TrustManager platform = platformTrustManager();

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) {
		/* NoOp */
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platform.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return platform.getAcceptedIssuers();
	}

	/**
	 * Returns the platform's default X509 trust manager.
	 */
	static X509TrustManager platformTrustManager() {
		try {
			TrustManagerFactory factory =
				TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Initializing the factory with a null KeyStore loads the system's default trusted
			// certificates.
			factory.init((KeyStore) null);
			// Returns the first X509TrustManager among the factory's managers; if there is none,
			// control falls through to the exception below.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Algorithm or keystore failures are wrapped unchecked, which lets field initializers
			// call this method.
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("No default X509TrustManager");
	}
}
