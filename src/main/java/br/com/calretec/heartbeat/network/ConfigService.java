/*
 * Contract for fetching eight configuration files relative to a base URL. The four whole-config
 * fetches report through ConfigCallback's three outcomes, while the four list fetches take
 * single-method callbacks that hear only of a newly loaded body.
 */
package br.com.calretec.heartbeat.network;

public interface ConfigService {

    interface ConfigCallback {
        void onFresh(byte[] body);      // new data from server, ETag stored
        void onCached(byte[] body);     // response without a new ETag
        void onFailure();
    }

    /**
     * In ConfigServiceImpl the list callbacks fire only on a fresh body; cached responses and
     * failures produce no call.
     */
    interface BlackListCallback {

        void onBlackListLoaded(byte[] body);
    }


    interface SenderBlackListCallback {

        void onSenderBlackListLoaded(byte[] body);
    }



    interface WhiteListCallback {

        void onWhiteListLoaded(byte[] body);
    }


    interface SenderWhiteListCallback {

        void onSenderWhiteListLoaded(byte[] body);
    }


    void fetchBgpList(String baseUrl, ConfigCallback callback);
    void fetchUrlsBls(String baseUrl, BlackListCallback callback);
    void fetchUrlsWls(String baseUrl, WhiteListCallback callback);
    void fetchSenderBls(String baseUrl, SenderBlackListCallback callback);
    void fetchSenderWls(String baseUrl, SenderWhiteListCallback callback);
    void fetchApr(String baseUrl, ConfigCallback callback);
    void fetchConfiguration(String baseUrl, ConfigCallback callback);
    void fetchNfl(String baseUrl, ConfigCallback callback);
}
