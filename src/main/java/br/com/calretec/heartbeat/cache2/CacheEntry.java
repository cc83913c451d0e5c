package br.com.calretec.heartbeat.cache2;

import br.com.calretec.heartbeat.device2.AppRecord;
import br.com.calretec.heartbeat.device2.CertDigestReporter;
import br.com.calretec.heartbeat.device2.InstallerMapper;
import br.com.calretec.heartbeat.utils.OFDException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Short keys go straight into the stored JSON through AppCacheMap.toJson, so renaming one stops
 * entries already saved from being read.
 */
public class CacheEntry extends HashMap<String, Object> {

    public CacheEntry() {
    }

    /**
     * Dates are kept as formatted strings so they survive the JSON round trip unchanged. systemApp
     * is unboxed and must not be null.
     */
    public CacheEntry(String md5, String sha256, Date installationDate, Date detectionDate, Date lastUpdate, Object packageLabel, String packageHash, Boolean systemApp, String sourceDir) {

        this.setMd5(md5);
        this.setSha(sha256);
        this.setInstallationDate(formatDate(installationDate));
        this.setDetectionDate(formatDate(detectionDate));
        this.setLastUpdate(formatDate(lastUpdate));
        this.setValue(packageLabel);
        this.setInstaller(packageHash);
        this.setStatus(Boolean.toString(systemApp));
        this.setType(sourceDir);
    }

    public CacheEntry(JSONObject obj) throws JSONException {
        loadJson(obj);
    }

    public static CacheEntry fromAppRecord(final AppRecord app, final OFDException errorHandler) {

        CertDigestReporter certProcess = new CertDigestReporter(errorHandler);
        Date installTime   = app.getInstallTime();
        Date lastUpdate    = app.getLastUpdate();
        Date detectionTime = new Date();

        String md5     = certProcess.md5OfFile(app.getAppLabel());
        String sha256  = certProcess.sha256OfFile(app.getAppLabel());
        // Stored under "c". When this is a Map, AppCacheMap.putEntry builds the key suffix from
        // its "s2".
        Object certSha = certProcess.getCertificateInfo(app.getCertificates());
        String hash    = InstallerMapper.getInstallerCode(app.getPackageHash());
        // A missing system flag counts as not a system app.
        boolean system = app.getSystemApp() != null? app.getSystemApp() : false;
        String src     = app.getSourceDir();
        CacheEntry entry = new CacheEntry(md5, sha256, installTime, detectionTime, lastUpdate, certSha, hash, system, src);
        entry.setName(app.getInstallerCode());
        entry.setOrigin(app.getAppVersion());
        entry.setWarning(app.getCertHash());
        return entry;
    }


    public void setSha(String value){
        super.put("sh", value);
    }

    public void setMd5(String value){
        super.put("md", value);
    }

    public Object getValue(){
        return super.get("c");
    }

    public void setValue(Object value){
        super.put("c", value);
    }

    public void setInstaller(String installer) {
        put("i", installer);
    }

    public Object getName() {
        return get("a");
    }

    public void setName(String name) {
        put("a", name);
    }

    public void setType(String type) {
        put("t", type);
    }

    public Object getWarning() {
        return get("w");
    }

    public void setWarning(String warning) {
        super.put("w", warning);
    }

    public void setStatus(String status) {
        super.put("s", status);
    }

    public void setInstallationDate(String installationDate) {
        put("installationDate", installationDate);
    }

    public void setDetectionDate(String detectionDate) {
        put("detectionDate", detectionDate);
    }

    public Object getLastUpdate() {
        return get("lastUpdate");
    }

    public void setLastUpdate(String lastUpdate) {
        put("lastUpdate", lastUpdate);
    }

    public Object getOrigin() {
        return get("o");
    }

    public void setOrigin(String origin) {
        put("o", origin);
    }

    /**
     * Equality compares only "lastUpdate". Entries for different packages with the same text are
     * equal, and an entry lacking it is not equal even to itself.
     */
    @Override
    public boolean equals(Object other) {

        if (other == null) {
            return false;
        }

        if (CacheEntry.class != other.getClass()) {
            return false;
        }

        CacheEntry appCache = (CacheEntry) other;

        if(appCache.getLastUpdate() == null || this.getLastUpdate() == null)
            return false;

        return appCache.getLastUpdate().equals(this.getLastUpdate());
    }

    @Override
    public int hashCode() {
        Object lastUpdate = getLastUpdate();
        return lastUpdate != null ? lastUpdate.hashCode() : 0;
    }

    /**
     * Merges into existing keys rather than replacing them.
     */
    public void loadJson(JSONObject obj) throws JSONException {
        super.putAll(parseMap(obj));
    }

    /**
     * Nested JSON objects become plain maps, so getValue can be cast to Map after a load as it is
     * before a save. Arrays are left as JSONArray.
     */
    private Map<String, Object> parseMap(JSONObject json) throws JSONException {

        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys   = json.keys();

        while (keys.hasNext()) {

            String key  = keys.next();
            Object value = json.get(key);

            if (value instanceof JSONObject) {
                value = parseMap((JSONObject) value);
            }

            map.put(key, value);
        }

        return map;
    }

    /**
     * Uses the device's default time zone, so the same instant gives different text in different
     * zones, and equals compares that text.
     */
    private static String formatDate(Date date) {

        String pattern = "yyyy-MM-dd'T'HH:mm:ssZZZZ";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());

        return simpleDateFormat.format(date);
    }
}
