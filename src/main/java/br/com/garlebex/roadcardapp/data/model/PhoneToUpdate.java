/*
 * Gson body for a single phone, with the area code under "dddTelefone" and the number under
 * "numeroTelefone". It has plain accessors and no validation.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

public final class PhoneToUpdate {
    @SerializedName("dddTelefone")
    private String ddd;
    @SerializedName("numeroTelefone")
    private String numbe;

    /**
     * Leaves ddd null and the number empty. With Gson's defaults, the "dddTelefone" key is left
     * out and "numeroTelefone" is written as an empty string.
     */
    public PhoneToUpdate() { this(null, ""); }

    public PhoneToUpdate(String ddd, String numbe) {
        this.ddd = ddd;
        this.numbe = numbe;
    }

    public String getDdd() {
        return ddd;
    }

    public void setDdd(String ddd) {
        this.ddd = ddd;
    }

    public String getNumbe() {
        return numbe;
    }

    public void setNumbe(String numbe) {
        this.numbe = numbe;
    }
}
