package br.com.calretec.heartbeat.storage;

import br.com.calretec.heartbeat.errorhandler.ErrorInfo;
import br.com.calretec.heartbeat.monitor2.RuleContent;
import br.com.calretec.heartbeat.monitor2.RuleContentPayload;
import br.com.calretec.heartbeat.utils.IdentifierSource;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK cache: encrypted blobs and cached results kept as named files (FileStore). The
 * heartbeat response, stored with setEncryptedBlob, is what getHeartbeatResponse reads; without
 * it that call throws IOException.
 */
public class FileCache implements EncryptedStore {

    private static final String HEARTBEAT_RESPONSE = "hb_response";
    private static final String SEED = "seed";
    private static final String EXCEPTIONS = "exceptions";
    private static final String STRING_LIST = "string_list";

    private final FileStore files;
    private final IdentifierSource identifierSource;
    private final Gson gson = new Gson();

    public FileCache(FileStore files, IdentifierSource identifierSource) {
        this.files = files;
        this.identifierSource = identifierSource;
    }

    @Override
    public void setEncryptedBlob(byte[] blob) {
        files.write(HEARTBEAT_RESPONSE, blob);
    }

    @Override
    public boolean hasEntry(String entry) {
        return files.exists(entry);
    }

    @Override
    public void removeEntry(String entry) {
        files.delete(entry);
    }

    @Override
    public void storeEncrypted(String name, byte[] encrypted) {
        files.write(name, encrypted);
    }

    @Override
    public byte[] loadEncrypted(String name) throws IOException {
        return files.read(name);
    }

    @Override
    public void storeEncryptedIndexed(String name, byte[] encrypted) {
        files.write(name, encrypted);
    }

    @Override
    public byte[] loadEncryptedIndexed(String name) throws IOException {
        return files.read(name);
    }

    @Override
    public boolean isEnabled() {
        return files.exists(HEARTBEAT_RESPONSE);
    }

    @Override
    public String getStoreName() {
        return "ofd_hb";
    }

    @Override
    public boolean hasPendingData() {
        return !getExceptions().isEmpty();
    }

    @Override
    public void deleteEntry(String entryName) {
        files.delete(entryName);
    }

    @Override
    public void setEncryptedToken(byte[] encryptedData) {
        files.write("token", encryptedData);
    }

    @Override
    public void setEncryptedSeed(byte[] encryptedData) {
        files.write(SEED, encryptedData);
    }

    @Override
    public void setEncryptedSalt(byte[] encryptedData) {
        files.write("salt", encryptedData);
    }

    @Override
    public void setEncryptedPayload(byte[] encryptedData) {
        files.write("payload", encryptedData);
    }

    @Override
    public void setEncryptedNonce(byte[] encryptedData) {
        files.write("nonce", encryptedData);
    }

    @Override
    public void setEncryptedKey(byte[] encryptedData) {
        files.write("key", encryptedData);
    }

    @Override
    public void setEncryptedIndex(byte[] encryptedData) {
        files.write("index", encryptedData);
    }

    @Override
    public void setEncryptedFlags(byte[] encryptedData) {
        files.write("flags", encryptedData);
    }

    /**
     * The secret is the stored seed; null when there is none.
     */
    @Override
    public byte[] getEncryptedSecret() {
        try {
            return files.read(SEED);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public List<Map<String, String>> getSettingsMaps() {
        return readList("settings_maps", new TypeToken<List<Map<String, String>>>() { }.getType());
    }

    @Override
    public void clearAll() {
        files.clear();
    }

    @Override
    public boolean isOnline() {
        return isEnabled();
    }

    @Override
    public boolean isDirty() {
        return hasPendingData();
    }

    @Override
    public RuleContent getScanSettings() {
        return readObject("scan_settings", RuleContent.class);
    }

    @Override
    public List<FilterGroup> getScanResults() {
        return readList("scan_results", new TypeToken<List<FilterGroup>>() { }.getType());
    }

    @Override
    public void setStringList(List<String> ids) {
        files.write(STRING_LIST, gson.toJson(ids).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public List<String> getStringList() {
        return readList(STRING_LIST, new TypeToken<List<String>>() { }.getType());
    }

    @Override
    public RuleContentPayload getNetworkState() {
        return readObject("network_state", RuleContentPayload.class);
    }

    @Override
    public HeartbeatResponse getHeartbeatResponse() throws IOException, JSONException {
        String json = new String(files.read(HEARTBEAT_RESPONSE), StandardCharsets.UTF_8);
        return new HeartbeatResponse(identifierSource).parseJson(new JSONObject(json));
    }

    @Override
    public List<ProbeResult> getProbeResults() throws IOException, JSONException {
        return readList("probe_results", new TypeToken<List<ProbeResult>>() { }.getType());
    }

    @Override
    public void setExceptions(List<ExceptionCounter> exceptions) {
        files.write(EXCEPTIONS, gson.toJson(exceptions).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public List<ExceptionCounter> getExceptions() {
        return readList(EXCEPTIONS, new TypeToken<List<ExceptionCounter>>() { }.getType());
    }

    /**
     * Counts the event: an equal stored event gets its counter raised, a new one is added.
     */
    @Override
    public synchronized void setExceptionInfo(ErrorInfo info) {
        List<ExceptionCounter> exceptions = getExceptions();
        ExceptionCounter counter = new ExceptionCounter(info);
        int index = exceptions.indexOf(counter);
        if (index >= 0) {
            exceptions.get(index).setCounter(exceptions.get(index).getCounter() + 1);
        } else {
            exceptions.add(counter);
        }
        setExceptions(exceptions);
    }

    @Override
    public RuleContentPayload getCachedNetworkState() {
        return getNetworkState();
    }

    @Override
    public RuleContent getCachedScanSettings() {
        return getScanSettings();
    }

    private <T> T readObject(String name, Class<T> type) {
        try {
            return gson.fromJson(new String(files.read(name), StandardCharsets.UTF_8), type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private <T> List<T> readList(String name, Type type) {
        try {
            List<T> list = gson.fromJson(new String(files.read(name), StandardCharsets.UTF_8), type);
            return list == null ? new ArrayList<T>() : list;
        } catch (IOException | RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
