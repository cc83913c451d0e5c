/*
 * Implements HttpTransport with one-shot connections that use 10-second timeouts. post sends a
 * form-encoded body and returns the status code, or 0 after an IOException. get appends the cookie
 * string straight onto the URL, can first install a process-wide cookie manager, and maps the
 * response code to onSuccess or onFailure through helper.isSuccessOrNotFound.
 */
package br.com.calretec.heartbeat.network;

import br.com.calretec.heartbeat.utils.HttpStatus;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpTransportImpl implements HttpTransport {

    private HttpStatus helper;


    public HttpTransportImpl() {

        helper = new HttpStatus();
    }


    public int post(String url, String payload) {

        HttpURLConnection connection = null;

        try {

            if (new URL(url).getProtocol().equals("https")){

                connection =  this.openSecureConnection("POST", url);

            } else {

                connection =  this.openConnection2("POST", url);
            }

            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());

            // writeBytes writes only the low byte of each char, so the payload goes out intact
            // only when it is ASCII, as form-encoded text is.
            wr.writeBytes(payload);

            wr.flush();

            wr.close();

            return connection.getResponseCode();

        } catch (IOException e) {

        } finally {

            if (connection != null) {
                connection.disconnect();
            }
        }

        // Reached only after an IOException, so 0 means no status was obtained.
        return 0;
    }



    public void get(String url, String cookie, boolean userAgent, HttpTransportCallback callback) {

        HttpURLConnection connection = null;

        try {
            if (userAgent) {

                // Each call with userAgent true replaces the JVM-wide default CookieHandler, so
                // this and later connections in the process use a fresh store that accepts all
                // cookies.
                CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

                CookieHandler.setDefault(cookieManager);
            }

            if (new URL(url).getProtocol().equals("https")){

                connection =  this.openSecureConnection("GET", url + cookie);
            } else {

                connection =  this.openConnection2("GET", url + cookie);
            }

            connection.connect();

            // Every code the helper rejects, and any IOException, leads to onFailure.
            if (helper.isSuccessOrNotFound(connection.getResponseCode())){

                callback.onSuccess();

            } else {

                callback.onFailure();
            }
        } catch (IOException e) {

            callback.onFailure();
        } finally {

            if (connection != null) {
                connection.disconnect();
            }
        }
    }


    private HttpURLConnection openConnection2(String method, String host) throws IOException {

        HttpURLConnection connection = (HttpURLConnection) new URL(host).openConnection();

        connection.setReadTimeout(10000);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod(method);

        return connection;
    }


    private HttpsURLConnection openSecureConnection(String method, String host) throws IOException {

        HttpsURLConnection secureConnection = (HttpsURLConnection) new URL(host).openConnection();

        secureConnection.setReadTimeout(10000);
        secureConnection.setConnectTimeout(10000);
        secureConnection.setRequestMethod(method);

        return secureConnection;
    }
}
