/*
 * Hostname verifier whose answer is exactly that of the platform's default HttpsURLConnection
 * verifier for the given host and session.
 */
package app.network.client;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verifies host names with the platform's default hostname verifier.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {

	public static final AcceptAllHostnameVerifier INSTANCE = new AcceptAllHostnameVerifier();

	@Override
	public final boolean verify(String hostName, SSLSession sslSession) {
		// The default is fetched on every call, so a later change to it takes effect here.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
	}
}
