/*
 * Holds one balance-payment entry read from JSON, with Gson mapping each field from the key in its
 * @SerializedName annotation. Twelve values are fixed at construction, while provisionedTaxValue,
 * programmingDone and recalculateTax keep setters so callers can change them after parsing. The
 * mask constructor turns selected arguments into defaults before delegating to the full
 * constructor, and the no-argument constructor uses it to start every field from a zero or empty
 * value.
 */
package br.com.garlebex.roadcardapp.data.network.response;

import com.google.gson.annotations.SerializedName;

import app.data.store.DataModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BalancePaymentListResponse extends DataModel {

    @SerializedName("digitoViagem")
    private final int digitTravel;
    @SerializedName("viagem")
    private final int travel;
    @SerializedName("flagResgate")
    private final boolean hasRescue;
    @SerializedName("item")
    private final int id;
    @SerializedName("autorizacao")
    private final String authorization;
    @SerializedName("valor")
    private final double value;
    @SerializedName("listSize")
    private final int listSize;
    @SerializedName("documento")
    private final String document;
    @SerializedName("valorAutorizado")
    private final Double authorizationValue;
    @SerializedName("valorConsumido")
    private final Double consumedValue;
    @SerializedName("numeroParcela")
    private final int parcels;
    @SerializedName("produto")
    private final int product;

    /**
     * Not final, unlike the fields above, because setProvisionedTaxValue replaces it after
     * construction; null is accepted.
     */
    @SerializedName("valorImpostosProvisionados")
    private Double provisionedTaxValue;
    @SerializedName("ProgramacaoRealizada")
    private boolean programmingDone;
    private boolean recalculateTax;

    /**
     * Stores every argument as given with no null checks, so document, authorization and the three
     * Double values may be null; recalculateTax is not a parameter and stays false.
     */
    public BalancePaymentListResponse(int id, String document, String authorization, double value, int travel,
                                      int listSize, int digitTravel, boolean hasRescue, Double authorizationValue,
                                      Double consumedValue, int parcels, int product, boolean programmingDone,
                                      Double provisionedTaxValue) {
        this.id = id;
        this.document = document;
        this.authorization = authorization;
        this.value = value;
        this.travel = travel;
        this.listSize = listSize;
        this.digitTravel = digitTravel;
        this.hasRescue = hasRescue;
        this.authorizationValue = authorizationValue;
        this.consumedValue = consumedValue;
        this.parcels = parcels;
        this.product = product;
        this.programmingDone = programmingDone;
        this.provisionedTaxValue = provisionedTaxValue;
    }

    // Each bit of defaultsMask selects the default value for the matching parameter
    public BalancePaymentListResponse(int id, String document, String authorization, double value, int travel, int listSize, int digitTravel, boolean hasRescue, Double authorizationValue, Double consumedValue, int parcels, int product, boolean programmingDone, Double provisionedTaxValue, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits run in parameter order from 1 for id up to 8192 for provisionedTaxValue; for
        // example a mask of 6 (2 + 4) replaces document and authorization with empty strings and
        // passes the rest through unchanged. The marker argument is never read and only keeps this
        // signature distinct.
        this((defaultsMask & 1) != 0 ? 0 : id, (defaultsMask & 2) != 0 ? "" : document, (defaultsMask & 4) != 0 ? "" : authorization, (defaultsMask & 8) != 0 ? 0.0d : value, (defaultsMask & 16) != 0 ? 0 : travel, (defaultsMask & 32) != 0 ? 0 : listSize, (defaultsMask & 64) != 0 ? 0 : digitTravel, (defaultsMask & 128) != 0 ? false : hasRescue, (defaultsMask & 256) != 0 ? Double.valueOf(0.0d) : authorizationValue, (defaultsMask & 512) != 0 ? Double.valueOf(0.0d) : consumedValue, (defaultsMask & 1024) != 0 ? 0 : parcels, (defaultsMask & 2048) != 0 ? 0 : product, (defaultsMask & 4096) != 0 ? false : programmingDone, (defaultsMask & 8192) != 0 ? Double.valueOf(0.0d) : provisionedTaxValue);
    }

    public final String getAuthorization() {
        return this.authorization;
    }

    public final Double getAuthorizationValue() {
        return this.authorizationValue;
    }

    public final Double getConsumedValue() {
        return this.consumedValue;
    }

    public final int getDigitTravel() {
        return this.digitTravel;
    }

    public final String getDocument() {
        return this.document;
    }

    public final boolean getHasRescue() {
        return this.hasRescue;
    }

    public final int getId() {
        return this.id;
    }

    public final int getListSize() {
        return this.listSize;
    }

    public final int getParcels() {
        return this.parcels;
    }

    public final int getProduct() {
        return this.product;
    }

    public final boolean getProgrammingDone() {
        return this.programmingDone;
    }

    public final Double getProvisionedTaxValue() {
        return this.provisionedTaxValue;
    }

    public final boolean getRecalculateTax() {
        return this.recalculateTax;
    }

    public final int getTravel() {
        return this.travel;
    }

    public final double getValue() {
        return this.value;
    }

    public final void setProgrammingDone(boolean programmingDone) {
        this.programmingDone = programmingDone;
    }

    public final void setProvisionedTaxValue(Double provisionedTaxValue) {
        this.provisionedTaxValue = provisionedTaxValue;
    }

    public final void setRecalculateTax(boolean recalculateTax) {
        this.recalculateTax = recalculateTax;
    }

    /**
     * Passes 16383, which is 2^14 - 1 and so sets all fourteen mask bits, making every field
     * default: numbers 0, flags false, the two Strings empty rather than null and the three
     * Doubles 0.0. Gson uses a no-argument constructor when one exists, so keys missing from the
     * JSON keep these values.
     */
    public BalancePaymentListResponse() {
        this(0, null, null, 0.0d, 0, 0, 0, false, null, null, 0, 0, false, null, 16383, null);
    }
}
