/*
 * Parses a JSON object that maps each host key to an array of fingerprint strings into
 * HostFingerprints entries, one per key.
 */
package br.com.calretec.heartbeat.pinning;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostFingerprintParser {

    public List<HostFingerprints> parseHosts(String string) {
        ArrayList<HostFingerprints> hostFp = new ArrayList<>();
        try {
            JSONObject o = new JSONObject(string);
            // names() is null for an empty object
            JSONArray domains = o.names();
            for (int i = 0; domains != null && i < domains.length(); i++) {
                String host = domains.getString(i);
                JSONArray fpArray = o.getJSONArray(domains.getString(i));
                ArrayList<String> fps = new ArrayList<>();
                for (int j = 0; j < fpArray.length(); j++) {
                    fps.add(fpArray.getString(j));
                }
                hostFp.add(new HostFingerprints(host, fps));
            }
        } catch (JSONException e) {
            // A single malformed part, such as a host whose value is not an array, throws away
            // every entry parsed so far and returns an empty list.
            hostFp = new ArrayList<>();
        }
        return hostFp;
    }

}
