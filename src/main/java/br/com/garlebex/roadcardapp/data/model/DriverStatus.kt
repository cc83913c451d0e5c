/*
 * Holds a driver's status as parsed by Gson: a review status string per document image, several
 * messages, a payment value and a nested card. The predicate methods compare the raw status
 * strings exactly, case-sensitively, against "INEXISTENTE", "EM_ANALISE", "APROVADO", "REPROVADO"
 * and "OK" to classify selfie, CNH and RG combinations. The builderEmpty factories produce an
 * instance with every string empty and a zero payment, so none of the predicates match it.
 */
package br.com.garlebex.roadcardapp.data.model

import androidx.annotation.Keep
import app.data.store.DataModel
import com.google.gson.annotations.SerializedName

@Keep
data class DriverStatus (
    @SerializedName("cartao")
    val driverLantelinCard:DriverLantelinCard,
    @SerializedName("imagemVeiculo")
    val imagemVeiculo:String,
    @SerializedName("mensagemAlerta")
    val mensagemAlerta:String,
    @SerializedName("mensagemPerfil")
    val mensagemPerfil:String?,
    @SerializedName("mensagemRetorno")
    val mensagemRetorno:String,
    @SerializedName("mensagemVigencia")
    val mensagemVigencia:String,
    @SerializedName("statusImagemCertificadoPropriedadeVeiculo")
    val statusImagemCertificadoPropriedadeVeiculo:String,
    @SerializedName("statusImagemCnh")
    val statusImagemCnh:String,
    @SerializedName("statusImagemRg")
    val statusImagemRg:String,
    @SerializedName("statusImagemComprovanteEndereco")
    val statusImagemComprovanteEndereco:String,
    @SerializedName("statusImagemComprovantePagamento")
    val statusImagemComprovantePagamento:String,
    @SerializedName("statusImagemOutros")
    val statusImagemOutros:String,
    @SerializedName("statusImagemPerfil")
    val statusImagemPerfil:String,
    @SerializedName("valorPagamentoReais")
    val valorPagamentoReais:Double,
    @SerializedName("statusImagensPessoais")
    var statusImagensPessoais:String,
    @SerializedName("statusImagensVeiculo")
    val statusImagensVeiculo:String
):DataModel(){

   val profileStatus:String
       get() {
         // Falls back to "PENDENTE" when mensagemPerfil is null or empty; for example,
         // builderEmpty's "" yields "PENDENTE".
         return mensagemPerfil.takeIf { !it.isNullOrEmpty() }?: "PENDENTE"
       }
    /**
     * True only when the CNH image is "INEXISTENTE" and the selfie is either "EM_ANALISE" or
     * "APROVADO".
     */
    fun hasCnhInexistentAndSelfieAnaliseOrAproved():Boolean {
            return (statusImagemCnh == "INEXISTENTE"
                    && statusImagemPerfil == "EM_ANALISE")
                    || (statusImagemCnh == "INEXISTENTE" && statusImagemPerfil == "APROVADO")
        }
    fun hasCnhInexistentAndSelfieReproved():Boolean {
            return (statusImagemCnh == "INEXISTENTE" && statusImagemPerfil == "REPROVADO")
        }
    /**
     * This and hasRgInexistentOrReproved are not complements: any other value, such as "" or "OK",
     * makes both return false.
     */
    fun hasRgAnaliseOrAproved():Boolean {
            return statusImagemRg == "EM_ANALISE" ||  statusImagemRg == "APROVADO"
        }
    fun hasRgInexistentOrReproved():Boolean {
            return statusImagemRg == "INEXISTENTE" ||  statusImagemRg == "REPROVADO"
        }
    /**
     * Mirror of hasSelfieReprovedAndCnhAnaliseOrAproved: here the CNH is "REPROVADO" while the
     * selfie is "EM_ANALISE" or "APROVADO".
     */
    fun hasSelfieAnaliseOrAprovedAndCnhReproved():Boolean {
            return (statusImagemPerfil == "EM_ANALISE"
            && statusImagemCnh == "REPROVADO")
                    || (statusImagemPerfil == "APROVADO"
                    && statusImagemCnh == "REPROVADO")
        }
    fun hasSelfieAndCnhAnaliseOrAproved():Boolean {
            // Any of the four pairings of "EM_ANALISE" and "APROVADO" across selfie and CNH
            // passes, for example selfie "APROVADO" with CNH "EM_ANALISE".
            return (statusImagemPerfil == "EM_ANALISE" || statusImagemPerfil == "APROVADO")
                    && (statusImagemCnh == "EM_ANALISE" || statusImagemCnh == "APROVADO")
        }
    fun hasSelfieAndCnhInexistent():Boolean {
            return (statusImagemPerfil == "INEXISTENTE" && statusImagemCnh == "INEXISTENTE")
        }
    fun hasSelfieAndCnhReproved():Boolean {
            return (statusImagemPerfil == "REPROVADO" && statusImagemCnh == "REPROVADO")
        }
    fun hasSelfieReprovedAndCnhAnaliseOrAproved():Boolean {
            return (statusImagemPerfil == "REPROVADO"
             && statusImagemCnh == "EM_ANALISE")
                    || (statusImagemPerfil == "REPROVADO"
                    && statusImagemCnh == "APROVADO")
        }
    /**
     * Reads the aggregate statusImagensPessoais rather than the per-image fields, and unlike the
     * other predicates also accepts "OK".
     */
    fun hasValidStatus():Boolean {
            return statusImagensPessoais == "APROVADO"
                    ||statusImagensPessoais == "EM_ANALISE"
                    ||statusImagensPessoais == "OK"
        }

    /**
     * Card data nested under the "cartao" key; foto, status and validade may be null when parsed,
     * and status is mutable.
     */
    data class DriverLantelinCard(
        @SerializedName("cpf")
        val cpf:String,
        @SerializedName("foto")
        val foto:String?,
        @SerializedName("nome")
        val nome:String,
        @SerializedName("status")
        var status:String?,
        @SerializedName("texto")
        val text:String,
        @SerializedName("validade")
        val validade:String?
    ) {
        companion object {
            /**
             * Fills even the nullable fields with "" rather than null, so callers of this
             * placeholder see empty strings.
             */
            fun builderEmpty(): DriverLantelinCard {
                return DriverLantelinCard(
                    cpf = "",
                    foto = "",
                    nome = "",
                    status = "",
                    text = "",
                    validade = ""
                )
            }
        }
    }

   companion object {
       /**
        * Placeholder with every string "" and a payment of 0.0; profileStatus on it returns
        * "PENDENTE", and every has* check returns false.
        */
       fun builderEmpty(): DriverStatus {
          return DriverStatus(
              driverLantelinCard = DriverLantelinCard.builderEmpty(),
              imagemVeiculo = "",
              mensagemAlerta = "",
              mensagemPerfil = "",
              mensagemRetorno = "",
              mensagemVigencia = "",
              statusImagemCertificadoPropriedadeVeiculo = "",
              statusImagemCnh = "",
              statusImagemRg = "",
              statusImagemComprovanteEndereco = "",
              statusImagemComprovantePagamento = "",
              statusImagemOutros = "",
              statusImagemPerfil = "",
              valorPagamentoReais = 0.0,
              statusImagensPessoais = "",
              statusImagensVeiculo = ""
          )
       }
    }
}
