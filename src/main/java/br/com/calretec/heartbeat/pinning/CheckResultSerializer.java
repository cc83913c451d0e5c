/*
 * Turns certificate check results into a Gson JSON array holding one object per result, with key
 * names supplied by IdentifierSource.
 */
package br.com.calretec.heartbeat.pinning;

import br.com.calretec.heartbeat.utils.IdentifierSource;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class CheckResultSerializer {
    private String hostKey;
    private String  codeKey;
    private String  fingerprintsKey;

    public CheckResultSerializer(IdentifierSource identifiers) {
        hostKey = identifiers.get(81);
        codeKey=identifiers.get(82);
        fingerprintsKey=identifiers.get(83);
    }

    private JsonArray toJsonArray(List<String> strings) {
        JsonArray array = new JsonArray();
        for (String v : strings) {
            array.add(v);
        }
        return array;
    }

    public JsonArray serialize(List<CertCheckResult> checksToReport) {
        JsonArray array = new JsonArray();
        for (CertCheckResult v : checksToReport) {
            JsonObject obj = new JsonObject();
            obj.addProperty(hostKey, v.getHost());
            // Missing parts are left out: a connection failure gives host and code only, while a
            // pin mismatch gives host and fingerprints.
            if (v.hasCode()) obj.addProperty(codeKey, v.getCode());
            if (v.hasFingerprints())
                obj.add(fingerprintsKey, toJsonArray(v.getFingerprints()));
            array.add(obj);
        }
        // getAsJsonArray returns this same array.
        return array.getAsJsonArray();
    }
}
