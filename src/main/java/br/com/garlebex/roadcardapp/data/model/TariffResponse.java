/*
 * Wraps one tax amount, which Gson reads from the JSON key taxValue into a final field.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

public final class TariffResponse {
    @SerializedName("taxValue")
    private final double tax;

    public TariffResponse(double tax) {
        this.tax = tax;
    }

    public final double getTax() {
        return this.tax;
    }
}
