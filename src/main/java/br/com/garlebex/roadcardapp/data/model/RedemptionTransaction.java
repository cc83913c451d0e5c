/*
 * Carries the redemption figures as one Serializable object. None of its fields is transient, so
 * Java serialization writes every value set here. It has the same numeric and descriptive fields
 * as Redemption, adds cnpj and fileNamePdf, and stores idTravel as a String instead of a boxed
 * Integer. There are no Gson annotations and no logic beyond getters and setters. The only rules
 * are which setters refuse null.
 */
package br.com.garlebex.roadcardapp.data.model;

import br.com.garlebex.roadcardapp.data.network.response.TransferResponse;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RedemptionTransaction implements Serializable {
    /**
     * A String rather than an Integer, defaulting to "" and guarded by setIdTravel. It is never
     * null on an instance built with new and changed only through setters.
     */
    private String idTravel = "";
    private int digitTravel;
    private double tariffValue;
    private double valueToTransfer;
    private double provisionedTaxValue;
    /**
     * Defaults to false; no method here reacts to it, so setting it changes no other field.
     */
    private boolean recalculateTax;
    private double tariffRecalculated;
    private double creditResidual;
    private double valueInformed;
    private double balance;
    private double balanceRecalculed;
    private int paymentType;
    private String paymentDescription = "";
    private String userName = "";
    private String cpf = "";
    private String cnpj = "";
    /**
     * Not transient, so writing this object with a non-null transferResponse requires
     * TransferResponse to be Serializable; otherwise ObjectOutputStream throws
     * NotSerializableException.
     */
    private TransferResponse transferResponse;
    /**
     * contractor and fileNamePdf start as "", but their setters accept null, as setUserName does,
     * so readers should allow for null.
     */
    private String contractor = "";
    private String fileNamePdf = "";

    public final String getIdTravel() {
        return this.idTravel;
    }

    public final void setIdTravel(String idTravel) {
        // Null is rejected with an exception; to clear the id, pass "" instead.
        Intrinsics.checkNotNullParameter(idTravel, "<set-?>");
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

    public final void setTariffRecalculated(double tariffRecalculated) {
        this.tariffRecalculated = tariffRecalculated;
    }

    public final double getTariffRecalculated() {
        return this.tariffRecalculated;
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

    public final String getPaymentDescription() {
        return this.paymentDescription;
    }

    public final void setPaymentDescription(String paymentDescription) {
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
        // Rejects null, keeping cpf non-null for instances changed only through setters.
        Intrinsics.checkNotNullParameter(cpf, "<set-?>");
        this.cpf = cpf;
    }

    public final String getCnpj() {
        return this.cnpj;
    }

    public final void setCnpj(String cnpj) {
        // cnpj refuses null, like cpf, idTravel and paymentDescription; these four setters are the
        // only ones in the class with a check.
        Intrinsics.checkNotNullParameter(cnpj, "<set-?>");
        this.cnpj = cnpj;
    }

    public final TransferResponse getTransferResponse() {
        return this.transferResponse;
    }

    public final void setTransferResponse(TransferResponse transferResponse) {
        this.transferResponse = transferResponse;
    }

    public final String getContractor() {
        return this.contractor;
    }

    public final void setContractor(String contractor) {
        this.contractor = contractor;
    }

    public final String getFileNamePdf() {
        return this.fileNamePdf;
    }

    public final void setFileNamePdf(String fileNamePdf) {
        // No null check, so fileNamePdf can become null even though it starts as "".
        this.fileNamePdf = fileNamePdf;
    }
}
