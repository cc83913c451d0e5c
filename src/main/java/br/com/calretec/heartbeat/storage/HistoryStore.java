package br.com.calretec.heartbeat.storage;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.utils.IdentifierSource;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Log of device-identifier changes (one map per change), kept in a file.
 */
public class HistoryStore {

    private static final String LOG = "mid_log";

    private final FileStore files;
    private final MidCryptImpl crypt;
    private final IdentifierSource identifierSource;

    public HistoryStore(FileStore files, MidCryptImpl crypt, IdentifierSource identifierSource) {
        this.files = files;
        this.crypt = crypt;
        this.identifierSource = identifierSource;
    }

    public List<Map<String, String>> getLog() throws IOException {
        if (!files.exists(LOG)) {
            return new ArrayList<>();
        }
        List<Map<String, String>> log = new Gson().fromJson(new String(files.read(LOG), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        return log != null ? log : new ArrayList<>();
    }

    public void add(String name, String value, long time) {
        List<Map<String, String>> log;
        try {
            log = getLog();
        } catch (IOException | RuntimeException e) {
            log = new ArrayList<>();
        }
        Map<String, String> entry = new HashMap<>();
        entry.put("name", name);
        entry.put("value", value);
        entry.put("time", String.valueOf(time));
        log.add(entry);
        files.write(LOG, new Gson().toJson(log).getBytes(StandardCharsets.UTF_8));
    }

    public void clear() {
        files.delete(LOG);
    }
}
