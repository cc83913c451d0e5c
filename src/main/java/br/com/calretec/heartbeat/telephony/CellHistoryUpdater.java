package br.com.calretec.heartbeat.telephony;

import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.PreferenceStore;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.utils.ObjectCodec;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Adds a network to the device's history of known networks (PreferenceStore's known SSIDs: an
 * ArrayList of CellTriple, serialized by ObjectCodec). The newest comes first, and an earlier
 * record of the same name and identifier is dropped, so each network is kept once with the last
 * time it was seen.
 */
public class CellHistoryUpdater extends AbstractTask {

    private final PreferenceStore store;
    private final CellTriple network;
    private final ObjectCodec codec;

    /**
     * errorStore is the cache the codec already reports its failures to.
     */
    public CellHistoryUpdater(TaskExecutor executor, EncryptedStore errorStore, PreferenceStore store, CellTriple network, ObjectCodec codec) {
        super(executor);
        this.store = store;
        this.network = network;
        this.codec = codec;
    }

    @Override
    public void run() {
        ArrayList<CellTriple> history = readHistory();
        Iterator<CellTriple> iterator = history.iterator();
        while (iterator.hasNext()) {
            CellTriple known = iterator.next();
            if (known.getName().equals(network.getName()) && known.getIdentifier().equals(network.getIdentifier())) {
                iterator.remove();
            }
        }
        history.add(0, network);
        String encoded = codec.encode(history);
        if (encoded != null) {
            store.setLastKnownSsids(encoded);
        }
    }

    @SuppressWarnings("unchecked")
    private ArrayList<CellTriple> readHistory() {
        String stored = store.getLastKnownSsids();
        Object history = stored.isEmpty() ? null : codec.decode(stored);
        return history instanceof ArrayList ? (ArrayList<CellTriple>) history : new ArrayList<CellTriple>();
    }
}
