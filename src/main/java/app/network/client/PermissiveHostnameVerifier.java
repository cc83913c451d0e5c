package app.network.client;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verifies host names with the platform's default hostname verifier.
 */
public final class PermissiveHostnameVerifier implements HostnameVerifier {

	public static final PermissiveHostnameVerifier INSTANCE = new PermissiveHostnameVerifier();

	@Override
	public final boolean verify(String hostName, SSLSession sslSession) {
		// The default verifier is fetched per call rather than cached, so a later replacement of
		// the platform default takes effect.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
	}
}
