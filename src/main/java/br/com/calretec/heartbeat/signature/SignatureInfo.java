/*
 * Serializable Gson record of a name, a manufacturer and a signature string, written under the
 * short keys "n", "m" and "s". It has setters only, so values are set in code and read back only
 * through serialization.
 */
package br.com.calretec.heartbeat.signature;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignatureInfo implements Serializable {
    @SerializedName("n")
    private String name;

    @SerializedName("m")
    private String manufacturer;

    @SerializedName("s")
    private String signature;

    public void setName(String name) {
        this.name = name;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
