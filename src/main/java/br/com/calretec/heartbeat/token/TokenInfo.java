/*
 * Holds the parameters of one token, parsed from the decrypted JSON that TokenGenerateTask loads;
 * the JSON key names come from the identifier source by index. If any required key is missing or
 * has the wrong type, parseJson resets every field to empty or zero, and hasSecret then returns
 * false so the caller can reject the result.
 */
package br.com.calretec.heartbeat.token;

import br.com.calretec.heartbeat.utils.IdentifierSource;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInfo {

    private final IdentifierSource stringDecoder;
    private int period;
    private boolean base32Encoded;
    private int digits;
    private String name;
    private String secret;

    public TokenInfo(IdentifierSource stringDecoder) {
        this.stringDecoder = stringDecoder;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * All six keys are required; the long value is read only to confirm that it is present and
     * numeric, and is never stored.
     */
    public TokenInfo parseJson(final String json) {
        try {
            final JSONObject jsonObject = new JSONObject(json);
            this.secret = jsonObject.getString(stringDecoder.getIdentifier(137));
            this.name = jsonObject.getString(stringDecoder.getIdentifier(138));
            this.digits = jsonObject.getInt(stringDecoder.getIdentifier(139));
            this.period = jsonObject.getInt(stringDecoder.getIdentifier(140));
            jsonObject.getLong(stringDecoder.getIdentifier(141));
            this.base32Encoded = jsonObject.getBoolean(stringDecoder.getIdentifier(142));
        } catch (JSONException e) {
            // Resetting every field means keys read before the failure do not survive into a
            // half-filled result.
            this.secret = "";
            this.name = "";
            this.digits = 0;
            this.period = 0;
            this.base32Encoded = false;
        }
        return this;
    }

    public String getName() {
        return name;
    }

    public int getDigits() {
        return digits;
    }

    public boolean isBase32Encoded() {
        return base32Encoded;
    }

    public String getSecret() {
        return secret;
    }

    /**
     * False for a null or empty secret; after a failed parse the secret is empty.
     */
    public boolean hasSecret() {
        return (this.secret != null) && !this.secret.isEmpty();
    }

}
