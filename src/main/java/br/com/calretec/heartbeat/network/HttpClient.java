/*
 * Blocking HTTP helper over HttpURLConnection with three request paths. executeRequest, behind get
 * and post, returns an HttpResponse holding status, body and ETag, and turns any I/O or null
 * failure into status 500 with an empty body. executeRequestAsync and executeRequestWithTelemetry
 * report through HttpClientCallback instead; despite the Async names they start no thread and call
 * back before returning. Only the telemetry path sends raw bytes and, when a
 * TelemetryVoicePresenter was given, records body size, header size and elapsed time. Every path
 * uses 10-second timeouts and disconnects in finally.
 */
package br.com.calretec.heartbeat.network;

import br.com.calretec.heartbeat.telemetry.TelemetryVoicePresenter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

public class HttpClient {

    /**
     * These values are kept between calls. headerBytes is reset on each request and bodyBytes is
     * updated only for POST, so telemetry may report a body size from an earlier request.
     */
    private long headerBytes;
    private long bodyBytes;
    private TelemetryVoicePresenter telemetry;
    private long startTime;

    public HttpClient(TelemetryVoicePresenter telemetry) {
        this.telemetry = telemetry;
    }


    /**
     * Leaves telemetry null, which makes postBytesAsync skip recording.
     */
    public HttpClient() {
    }


    public HttpResponse get(String endpoint, HashMap<String, String> headers, String queryStrings ) {

        return this.executeRequest("GET", endpoint, headers, queryStrings);
    }


    /**
     * Runs both the request and the callback on the calling thread.
     */
    public void getAsync(String endpoint, HashMap<String, String> headers, String queryStrings, HttpClientCallback callback) {

        this.executeRequestAsync("GET", endpoint, headers, queryStrings, callback);
    }

    public void postAsync(String endpoint, HashMap<String, String> headers, String body, HttpClientCallback callback) {

        this.executeRequestAsync("POST", endpoint, headers, body, callback);
    }

    /**
     * Unlike postAsync, sends the bytes as given with no charset conversion and times the request;
     * a null body ends in onFailure(500).
     */
    public void postBytesAsync(String endpoint, HashMap<String, String> headers, byte[] body, HttpClientCallback callback) {

        this.executeRequestWithTelemetry("POST", endpoint, headers, body, callback);
    }

    public HttpResponse post(String endpoint, HashMap<String, String> headers, String body) {

        return executeRequest("POST", endpoint, headers, body);
    }

    /**
     * Reads one byte at a time until end of stream. An IOException discards anything read so far
     * and yields null.
     */
    private byte[] readStream(InputStream src) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {

            while (true) {

                int x = src.read();

                if (x == -1) break;

                baos.write(x);
            }

            return baos.toByteArray();

        } catch (IOException e) {

            return null;
        }
    }


    /**
     * On IOException or NullPointerException a new response with status 500, an empty body and no
     * ETag set is returned instead of the partial one.
     */
    private HttpResponse executeRequest(String method, String endpoint, HashMap<String, String> headers, String body) {

        HttpURLConnection connection = null;

        try {

            URL url = new URL(endpoint);

            if (url.getProtocol().equals("https")){

                connection =  this.openSecureConnection(method, endpoint);

            } else {

                connection =  this.openPlainConnection(method, endpoint);
            }

            if (headers != null) {
                // Keys are copied to a list, then each value is set with setRequestProperty, which
                // replaces any earlier value for that key.
                ArrayList<String> keys = new ArrayList<>(headers.keySet());

                for (String key : keys) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }

            // GET connects explicitly; POST connects when getOutputStream is called, and other
            // methods when getResponseCode is called.
            if (method.equals("GET")) {

                connection.connect();
            }

            if (method.equals("POST")) {

                // A null body is sent as empty; the text goes out as UTF-8.
                DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());

                // writing payload using bytes.
                dataOutputStream.write((body == null ? "" : body).getBytes(StandardCharsets.UTF_8));
                dataOutputStream.flush();
                dataOutputStream.close();

            }

            HttpResponse response = new HttpResponse();

            // Sends the request if it has not been sent and blocks until the status line arrives,
            // bounded by the read timeout.
            int status = connection.getResponseCode();

            response.setStatusCode(status);

            // For a status of 400 or above the body is read from the error stream, which may be
            // absent.
            InputStream stream = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // A null error stream becomes an empty body rather than an exception: a 404 with no
            // body yields status 404 and zero bytes.
            byte[] payload = stream == null ? new byte[0] : this.readStream(stream);

            if (payload == null) {
                throw new IOException("Response body could not be read");
            }

            response.setBody(payload);

            // getHeaderField returns null when the server sends no ETag, so callers can see null
            // here.
            response.setEtag(connection.getHeaderField("ETag"));

            return response;

        } catch (IOException | NullPointerException e) {

            HttpResponse response = new HttpResponse();

            // A local failure is reported with the same 500 as a real server error, so callers
            // cannot tell them apart by status.
            response.setStatusCode(500);

            response.setBody(new byte[0]);

            return response;

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void executeRequestAsync(String method, String endpoint, HashMap<String, String> headers, String body, HttpClientCallback callback) {

        HttpURLConnection connection = null;

        try {

            URL url = new URL(endpoint);

            if (url.getProtocol().equals("https")){

                connection =  this.openSecureConnection(method, endpoint);

            } else {

                connection =  this.openPlainConnection(method, endpoint);
            }

            if (headers != null) {
                ArrayList<String> keys = new ArrayList<>(headers.keySet());

                for (String key : keys) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }

            if (method.equals("GET")) {

                connection.connect();
            }

            if (method.equals("POST")) {

                DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());

                // writing payload using bytes.
                dataOutputStream.write((body == null ? "" : body).getBytes(StandardCharsets.UTF_8));
                dataOutputStream.flush();
                dataOutputStream.close();

            }

            // Only 2xx counts as success; for any other code the body is not read and onFailure
            // gets the real status, such as 304 or 404.
            if (connection.getResponseCode() >= 200 && connection.getResponseCode() < 300) {

                byte[] payload = this.readStream(connection.getInputStream());

                if (payload == null) {
                    throw new IOException("Response body could not be read");
                }

                callback.onSuccess(connection.getResponseCode(), payload);

            } else {

                callback.onFailure(connection.getResponseCode());
            }

        } catch (IOException | NullPointerException e) {

            // Local failures, including a malformed URL, are reported as 500.
            callback.onFailure(500);

        } finally {

            if (connection != null) {

                connection.disconnect();
            }
        }
    }



    private void executeRequestWithTelemetry(String method, String endpoint, HashMap<String, String> headers, byte[] body, HttpClientCallback callback) {
        // Elapsed time is measured from here, so it covers connecting, sending, reading and the
        // callback itself.
        startTime = System.currentTimeMillis();
        headerBytes = 0;

        HttpURLConnection connection = null;

        try {

            URL url = new URL(endpoint);

            if (url.getProtocol().equals("https")){

                connection =  this.openSecureConnection(method, endpoint);

            } else {

                connection =  this.openPlainConnection(method, endpoint);
            }

            if (headers != null) {
                ArrayList<String> keys = new ArrayList<>(headers.keySet());

                for (String key : keys) {
                    connection.setRequestProperty(key, headers.get(key));
                }

                // This is the character length of the request-property map's text form, not bytes
                // on the wire; it stays 0 when headers is null.
                headerBytes = connection.getRequestProperties().toString().length();
            }

            if (method.equals("GET")) {

                connection.connect();
            }

            if (method.equals("POST")) {

                // Read before writing, so a null body throws here and ends in onFailure(500).
                bodyBytes = body.length;

                DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());

                dataOutputStream.write(body);

                dataOutputStream.flush();
                dataOutputStream.close();

            }

            if (connection.getResponseCode() >= 200 && connection.getResponseCode() < 300) {

                byte[] payload = this.readStream(connection.getInputStream());

                if (payload == null) {
                    throw new IOException("Response body could not be read");
                }

                callback.onSuccess(connection.getResponseCode(), payload);

            } else {

                callback.onFailure(connection.getResponseCode());
            }

            // Runs after the callback for 2xx and non-2xx alike, but not when an exception was
            // caught.
            if (telemetry != null) {

                telemetry.recordTimes(bodyBytes, headerBytes, System.currentTimeMillis() - startTime);
            }
        } catch (IOException | NullPointerException e) {

            callback.onFailure(500);

        } finally {

            if (connection != null) {

                connection.disconnect();
            }
        }
    }



    /**
     * The cast holds because openConnection on an https URL returns an HttpsURLConnection.
     */
    private HttpsURLConnection openSecureConnection(String method, String host) throws IOException {

        HttpsURLConnection secureConnection = (HttpsURLConnection) new URL(host).openConnection();

        secureConnection.setReadTimeout(10000);
        secureConnection.setConnectTimeout(10000);
        secureConnection.setRequestMethod(method);

        return secureConnection;
    }


    private HttpURLConnection openPlainConnection(String method, String host) throws IOException {

        HttpURLConnection connection = (HttpURLConnection) new URL(host).openConnection();

        connection.setReadTimeout(10000);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod(method);

        return connection;
    }


    /**
     * onSuccess gets a 2xx status and the full body; onFailure gets the HTTP status, or 500 for
     * local errors.
     */
    public interface HttpClientCallback {

        void onSuccess(int status, byte[] payload);

        void onFailure(int status);
    }
}
