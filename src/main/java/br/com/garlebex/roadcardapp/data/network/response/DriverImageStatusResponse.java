/*
 * Carries per-image status strings, a returned message, several message texts, a payment amount in
 * reais, a nested Card and a vehicle image string, each read from its JSON key. The single
 * constructor rejects null for every reference argument, while paymentValueReais, being a
 * primitive double, cannot be null. Getters return the stored values unchanged, and nothing can be
 * modified after construction.
 */
package br.com.garlebex.roadcardapp.data.network.response;

import br.com.garlebex.roadcardapp.data.model.Card;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DriverImageStatusResponse {

    /**
     * With no no-argument constructor, Gson can create instances without running the constructor,
     * so a JSON object lacking a key can leave that field null despite the checks below.
     */
    @SerializedName("cartao")
    private final Card card;

    @SerializedName("statusImagemOutros")
    private final String statusImageOthers;

    @SerializedName("imagemVeiculo")
    private final String imageVechicle;

    @SerializedName("mensagemAlerta")
    private final String mensagemAlert;

    /**
     * Kept as a primitive double, so a missing "valorPagamentoReais" key reads as 0.0 rather than
     * null.
     */
    @SerializedName("valorPagamentoReais")
    private final double paymentValueReais;

    @SerializedName("mensagemRetorno")
    private final String messageReturn;

    @SerializedName("statusImagemComprovanteEndereco")
    private final String statusImageReceiptAddress;

    @SerializedName("statusImagemPerfil")
    private final String statusImageProfile;

    @SerializedName("statusImagemCnh")
    private final String statusImageCnh;

    @SerializedName("statusImagemComprovantePagamento")
    private final String statusImageReceiptPayment;

    @SerializedName("statusImagemCertificadoPropriedadeVeiculo")
    private final String statusImageCertificateOwnerVehicle;

    @SerializedName("mensagemPerfil")
    private final String mensagemProfile;

    @SerializedName("mensagemVigencia")
    private final String mensagemValidity;

    public DriverImageStatusResponse(String messageReturn, String statusImageProfile, String statusImageCnh,
                                     String statusImageReceiptAddress, String statusImageReceiptPayment,
                                     String statusImageOthers, String statusImageCertificateOwnerVehicle,
                                     String mensagemProfile, String mensagemValidity,
                                     String mensagemAlert, double paymentValueReais, Card card,
                                     String imageVechicle) {
        // Checks run in parameter order from messageReturn to imageVechicle, and the first null
        // argument throws before any field is assigned, so no partly filled instance is returned.
        // Twelve of the thirteen parameters are checked; only the double is skipped.
        Intrinsics.checkNotNullParameter(messageReturn, "messageReturn");
        Intrinsics.checkNotNullParameter(statusImageProfile, "statusImageProfile");
        Intrinsics.checkNotNullParameter(statusImageCnh, "statusImageCnh");
        Intrinsics.checkNotNullParameter(statusImageReceiptAddress,
                "statusImageReceiptAddress");
        Intrinsics.checkNotNullParameter(statusImageReceiptPayment,
                "statusImageReceiptPayment");
        Intrinsics.checkNotNullParameter(statusImageOthers, "statusImageOthers");
        Intrinsics.checkNotNullParameter(statusImageCertificateOwnerVehicle,
                "statusImageCertificateOwnerVehicle");
        Intrinsics.checkNotNullParameter(mensagemProfile, "mensagemProfile");
        Intrinsics.checkNotNullParameter(mensagemValidity, "mensagemValidity");
        Intrinsics.checkNotNullParameter(mensagemAlert, "mensagemAlert");
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(imageVechicle, "imageVechicle");
        // The parameter order differs from the field declaration order, so positional callers must
        // follow the signature; the JSON keys do not depend on either order.
        this.messageReturn = messageReturn;
        this.statusImageProfile = statusImageProfile;
        this.statusImageCnh = statusImageCnh;
        this.statusImageReceiptAddress = statusImageReceiptAddress;
        this.statusImageReceiptPayment = statusImageReceiptPayment;
        this.statusImageOthers = statusImageOthers;
        this.statusImageCertificateOwnerVehicle = statusImageCertificateOwnerVehicle;
        this.mensagemProfile = mensagemProfile;
        this.mensagemValidity = mensagemValidity;
        this.mensagemAlert = mensagemAlert;
        this.paymentValueReais = paymentValueReais;
        this.card = card;
        this.imageVechicle = imageVechicle;
    }

    public final Card getCard() {
        return this.card;
    }

    public final String getImageVechicle() {
        return this.imageVechicle;
    }

    public final String getMensagemAlert() {
        return this.mensagemAlert;
    }

    public final String getMensagemProfile() {
        return this.mensagemProfile;
    }

    public final String getMensagemValidity() {
        return this.mensagemValidity;
    }

    public final String getMessageReturn() {
        return this.messageReturn;
    }

    public final double getPaymentValueReais() {
        return this.paymentValueReais;
    }

    public final String getStatusImageCertificateOwnerVehicle() {
        return this.statusImageCertificateOwnerVehicle;
    }

    public final String getStatusImageCnh() {
        return this.statusImageCnh;
    }

    public final String getStatusImageOthers() {
        return this.statusImageOthers;
    }

    public final String getStatusImageProfile() {
        return this.statusImageProfile;
    }

    public final String getStatusImageReceiptAddress() {
        return this.statusImageReceiptAddress;
    }

    public final String getStatusImageReceiptPayment() {
        return this.statusImageReceiptPayment;
    }
}
