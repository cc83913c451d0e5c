package br.com.calretec.heartbeat.utils;

import br.com.calretec.heartbeat.errorhandler.ErrorInfo;
import br.com.calretec.heartbeat.storage.EncryptedStore;

/**
 * Error reporter: each report is stored as an error event (code and exception) in the SDK cache,
 * where equal events are counted.
 */
public class OFDException {

    private EncryptedStore store;

    public OFDException(EncryptedStore store) {
        this.store = store;
    }

    public void report(Throwable error, String code) {
        // Without a cache (its creation failed) there is nowhere to store the event.
        if (store == null) {
            return;
        }
        store.setExceptionInfo(new ErrorInfo(code, error));
    }
}
