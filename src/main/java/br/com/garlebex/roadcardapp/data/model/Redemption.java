/*
 * Holds one redemption request and the figures computed around it. Four fields are bound by Gson
 * to the JSON keys viagemId, viagemDigito, valorTarifa and valorTransferencia. Every other field
 * is transient, so Gson skips it and it lives only in memory. The class is Serializable, but Java
 * serialization also drops transient fields. A copy read back from a stream therefore has 0, false
 * and null in them, not the values set or the "" defaults declared here. Members are plain getters
 * and setters with no logic linking one field to another.
 */
package br.com.garlebex.roadcardapp.data.model;

import br.com.garlebex.roadcardapp.data.network.response.TransferResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Redemption implements Serializable {
    /**
     * Boxed Integer, so a missing or null viagemId leaves null here rather than 0, and unboxing
     * the getter's result would then throw.
     */
    @SerializedName("viagemId")
    private Integer idTravel;
    @SerializedName("viagemDigito")
    private int digitTravel;
    @SerializedName("valorTarifa")
    private double tariffValue;
    @SerializedName("valorTransferencia")
    private double valueToTransfer;
    /**
     * From here down every field is transient. Each is left out of Gson JSON and out of Java
     * serialization, so values set on one instance do not survive either round trip.
     */
    private transient double provisionedTaxValue;
    private transient boolean recalculateTax;
    private transient double tariffRecalculated;
    private transient double creditResidual;
    private transient double valueInformed;
    private transient double balance;
    private transient double balanceRecalculed;
    private transient int paymentType;
    /**
     * The "" defaults hold for objects built with new or by Gson through the implicit no-arg
     * constructor. setContractor and setUserName accept null, though, so callers cannot count on a
     * non-null value.
     */
    private transient String contractor = "";
    private transient String paymentDescription = "";
    private transient String userName = "";
    private transient String cpf = "";
    /**
     * Because this field is transient, it is skipped when the object is written, so
     * TransferResponse does not need to be Serializable for this class.
     */
    private transient TransferResponse transferResponse;

    public final Integer getIdTravel() {
        return this.idTravel;
    }

    public final void setIdTravel(Integer idTravel) {
        this.idTravel = idTravel;
    }

    public final int getDigitTravel() {
        return this.digitTravel;
    }

    public final void setDigitTravel(int digitTravel) {
        this.digitTravel = digitTravel;
    }

    public final double getTariffValue() {
        return this.tariffValue;
    }

    public final void setTariffValue(double tariffValue) {
        this.tariffValue = tariffValue;
    }

    public final double getValueToTransfer() {
        return this.valueToTransfer;
    }

    public final void setValueToTransfer(double valueToTransfer) {
        this.valueToTransfer = valueToTransfer;
    }

    public final double getProvisionedTaxValue() {
        return this.provisionedTaxValue;
    }

    public final void setProvisionedTaxValue(double provisionedTaxValue) {
        this.provisionedTaxValue = provisionedTaxValue;
    }

    public final boolean getRecalculateTax() {
        return this.recalculateTax;
    }

    public final void setRecalculateTax(boolean recalculateTax) {
        this.recalculateTax = recalculateTax;
    }

    public final double getTariffRecalculated() {
        return this.tariffRecalculated;
    }

    public final void setTariffRecalculated(double tariffRecalculated) {
        this.tariffRecalculated = tariffRecalculated;
    }

    public final double getCreditResidual() {
        return this.creditResidual;
    }

    public final void setCreditResidual(double creditResidual) {
        this.creditResidual = creditResidual;
    }

    public final double getValueInformed() {
        return this.valueInformed;
    }

    public final void setValueInformed(double valueInformed) {
        this.valueInformed = valueInformed;
    }

    public final double getBalance() {
        return this.balance;
    }

    public final void setBalance(double balance) {
        this.balance = balance;
    }

    public final double getBalanceRecalculed() {
        return this.balanceRecalculed;
    }

    public final void setBalanceRecalculed(double balanceRecalculed) {
        this.balanceRecalculed = balanceRecalculed;
    }

    public final int getPaymentType() {
        return this.paymentType;
    }

    public final void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public final String getContractor() {
        return this.contractor;
    }

    public final void setContractor(String contractor) {
        this.contractor = contractor;
    }

    public final String getPaymentDescription() {
        return this.paymentDescription;
    }

    public final void setPaymentDescription(String paymentDescription) {
        // Throws on null, unlike setContractor and setUserName, so this field stays non-null
        // unless Java deserialization resets it.
        Intrinsics.checkNotNullParameter(paymentDescription, "<set-?>");
        this.paymentDescription = paymentDescription;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getCpf() {
        return this.cpf;
    }

    public final void setCpf(String cpf) {
        // Null is rejected here as well; pass "" to clear the value.
        Intrinsics.checkNotNullParameter(cpf, "<set-?>");
        this.cpf = cpf;
    }

    public final TransferResponse getTransferResponse() {
        return this.transferResponse;
    }

    public final void setTransferResponse(TransferResponse transferResponse) {
        this.transferResponse = transferResponse;
    }
}
