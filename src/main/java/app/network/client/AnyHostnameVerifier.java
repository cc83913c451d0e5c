/*
 * Hostname verifier that AuthorizedClientFactory installs, returning whatever the platform's
 * default HttpsURLConnection verifier decides.
 */
package app.network.client;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verifies host names with the platform's default hostname verifier.
 */
public final class AnyHostnameVerifier implements HostnameVerifier {

	public static final AnyHostnameVerifier INSTANCE = new AnyHostnameVerifier();

	@Override
	public final boolean verify(String hostName, SSLSession sslSession) {
		// Looked up on each call rather than cached, so it follows any replaced default.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
	}
}
