/*
 * Downloads named JSON configuration files with conditional GETs, remembering each file's ETag in
 * a SharedPreferenceStore keyed by file name. Every public fetch appends a fixed file name to the
 * base URL and calls fetchFile, which derives the ETag key and hands off to fetchWithEtag; that
 * method runs the request on a new thread and invokes the callback there. A status
 * helper.isSuccess accepts stores the response ETag and calls onFresh, a not-modified status calls
 * onCached, and any other status or exception calls onFailure. The list fetches wrap a
 * ConfigCallback that forwards only fresh bodies.
 */
package br.com.calretec.heartbeat.network;

import android.content.Context;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.PreferenceStore;
import br.com.calretec.heartbeat.storage.SharedPreferenceStore;
import br.com.calretec.heartbeat.utils.Digests;
import br.com.calretec.heartbeat.utils.HttpStatus;
import br.com.calretec.heartbeat.wrapper.Identificator;
import br.com.calretec.heartbeat.wrapper.IdentificatorFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class ConfigServiceImpl implements ConfigService {


    private PreferenceStore configStore;
    private HttpStatus helper;


    /**
     * Builds its store and status helper from the Context at once; nothing is injected, so each
     * instance creates a new identificator through IdentificatorFactory.
     */
    public ConfigServiceImpl(Context context) {
        super();

        MidCryptImpl crypt = new MidCryptImpl();

        Identificator identificator =
                IdentificatorFactory.createIdentificator(context);

        configStore = new SharedPreferenceStore(context, crypt, identificator, new Digests());
        
        helper = new HttpStatus();
    }


    // Chave do ETag derivada do nome do arquivo; em URI invalida usa a propria URL
    private String etagKeyFor(String url) {
        try {
            String path = new URI(url).getPath();
            String fileName = path.substring(path.lastIndexOf('/') + 1);
            url = "etag_" + fileName;
        } catch (URISyntaxException e) {
        }
        return url;
    }

    /**
     * Starts one new thread per call, and the callback receives its outcome on that thread, not on
     * the caller's.
     */
    private void fetchWithEtag(String url, final ConfigCallback callback, final String etag) {
        // Rode em uma thread de background
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                HttpURLConnection urlConnection = null;
                try {
                    URL endpoint = new URL(url);
                    urlConnection = endpoint.getProtocol().equals("https")
                            ? (HttpsURLConnection) endpoint.openConnection()
                            : (HttpURLConnection) endpoint.openConnection();

                    try {
                        // If the store lookup throws, the request goes out without If-None-Match,
                        // as an unconditional GET.
                        String etaggg  = configStore.getString(etag);
                        // If-None-Match com o ETag salvo
                        urlConnection.setRequestProperty("If-None-Match", etaggg);

                    } catch (Exception exp) {

                    }
                    // Ten-second read and connect limits; a timeout raises an exception and ends
                    // in onFailure.
                    urlConnection.setReadTimeout(10000);
                    urlConnection.setConnectTimeout(10000);
                    urlConnection.setRequestMethod("GET");
                    urlConnection.connect();

                    status = urlConnection.getResponseCode();

                    if (helper.isSuccess(status)) {

                        byte[] respBytes = readStream(urlConnection.getInputStream());

                        // The ETag is saved before onFresh runs, so the next fetch of the same
                        // file sends it regardless of what the callback does.
                        configStore.putString(etag, urlConnection.getHeaderField("ETag"));
                        callback.onFresh(respBytes);

                    } else if (helper.isNotModified(status)) {

                        // The body is read as sent and handed to onCached; no ETag is written on
                        // this path, so the saved one stays.
                        byte[] respBytes = readStream(urlConnection.getInputStream());

                        callback.onCached(respBytes);

                    } else {

                        callback.onFailure();
                    }
                } catch(Exception exp) {

                    // Any exception, including a malformed URL or a read failure rethrown
                    // unchecked by readStream, ends in onFailure.
                    callback.onFailure();

                } finally {

                    if (urlConnection != null) {

                        // Use disconnect(), nao close()
                        urlConnection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Same byte-by-byte read as HttpClient.readStream: an IOException drops partial data and
     * is rethrown unchecked.
     */
    private byte[] readStream(InputStream in) {
        ByteArrayOutputStream bufferArray = new ByteArrayOutputStream();
        int byteRead;
        try {
            while ((byteRead = in.read()) != -1) {
                bufferArray.write(byteRead);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return bufferArray.toByteArray();
    }


    private void fetchFile(String url, ConfigCallback callback) {

        fetchWithEtag(url, callback, etagKeyFor(url));
    }

    @Override
    public void fetchBgpList(String baseUrl, ConfigCallback callback) {

        fetchFile(baseUrl + "bgpList.json", callback);
    }

    @Override
    public void fetchUrlsBls(String baseUrl, final BlackListCallback callback) {

        // Adapts the single-method list callback; only onFresh is forwarded, so an unchanged or
        // failed fetch leaves the caller uninformed.
        ConfigCallback genericCallback = new ConfigCallback() {
            @Override
            public void onFresh(byte[] body) {
                callback.onBlackListLoaded(body);
            }

            @Override
            public void onCached(byte[] body) {
                // ignorar
            }

            @Override
            public void onFailure() {
                // ignorar
            }
        };

        fetchFile(baseUrl + "urlsBLS.json", genericCallback);
    }

    @Override
    public void fetchUrlsWls(String baseUrl, final WhiteListCallback callback) {

        ConfigCallback genericCallback = new ConfigCallback() {
            @Override
            public void onFresh(byte[] body) {
                callback.onWhiteListLoaded(body);
            }

            @Override
            public void onCached(byte[] body) {
                // ignorar
            }

            @Override
            public void onFailure() {
                // ignorar
            }
        };

        fetchFile(baseUrl + "urlsWLS.json", genericCallback);
    }

    @Override
    public void fetchSenderBls(String baseUrl, final SenderBlackListCallback callback) {
        ConfigCallback genericCallback = new ConfigCallback() {
            @Override
            public void onFresh(byte[] body) {
                callback.onSenderBlackListLoaded(body);
            }

            @Override
            public void onCached(byte[] body) {
                // ignorar
            }

            @Override
            public void onFailure() {
                // ignorar
            }
        };

        fetchFile(baseUrl + "senderBLS.json", genericCallback);
    }

    @Override
    public void fetchSenderWls(String baseUrl, final SenderWhiteListCallback callback) {
        ConfigCallback genericCallback = new ConfigCallback() {
            @Override
            public void onFresh(byte[] body) {
                callback.onSenderWhiteListLoaded(body);
            }

            @Override
            public void onCached(byte[] body) {
                // ignorar
            }

            @Override
            public void onFailure() {
                // ignorar
            }
        };
        fetchFile(baseUrl + "senderWLS.json", genericCallback);
    }

    @Override
    public void fetchApr(String baseUrl, ConfigCallback callback) {

        fetchFile(baseUrl + "apr.json", callback);
    }

    @Override
    public void fetchConfiguration(String baseUrl, ConfigCallback callback) {

        fetchFile(baseUrl + "configuration.json", callback);
    }

    @Override
    public void fetchNfl(String baseUrl, ConfigCallback callback) {

        fetchFile(baseUrl + "nfl.json", callback);
    }
}
