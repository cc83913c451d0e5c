/*
 * Models a paged statement response read by Gson: paging metadata plus a list of transactions.
 * Each transaction holds either a plain date and value or a movement date, movement value and
 * debit/credit indicator. Its helpers pick whichever date is present, check whether the movement
 * fields are all set, and sign the movement amount by the indicator.
 */
package br.com.garlebex.roadcardapp.data.network.response

import app.data.store.DataModel
import app.util.DateValidator
import com.google.gson.annotations.SerializedName

data class ExtractResponse(
    @SerializedName("firstPage") val firstPage: Boolean?,
    @SerializedName("lastPage") val lastPage: Boolean?,
    @SerializedName("number") val number: Int?,
    @SerializedName("numberOfElements") val numberOfElements: Int?,
    @SerializedName("size") val size: Int?,
    @SerializedName("sort") val sort: Any?,
    @SerializedName("totalElements") val totalElements: Int?,
    @SerializedName("digitoViagem") val digitoViagem: String?,
    @SerializedName("totalPages") val totalPages: Int?,
    @SerializedName("transacoes") val extractTransactionList: List<ExtractTransaction>? = mutableListOf(),
) {

    data class ExtractTransaction(
        @SerializedName("data") val dateStr: String?,
        @SerializedName("dataMovimento") val dateMov: String?,
        @SerializedName("ciot") val ciot: String?,
        @SerializedName("documentoFavorecido") val documentoFavorecido: String?,
        @SerializedName("idParcela") val idParcela: Int?,
        @SerializedName("idViagem") val idViagem: Int?,
        @SerializedName("digitoViagem") val digitoViagem: Int?,
        @SerializedName("listSize") val listSize: String?,
        @SerializedName("nomeFavorecido") val nomeFavorecido: String?,
        @SerializedName("nomePosto") val nomePosto: String?,
        @SerializedName("numeroItem") val numeroItem: Int?,
        @SerializedName("numeroParcela") val numeroParcela: Int?,
        @SerializedName("tipoEfetivacao") val tipoEfetivacao: String?,
        @SerializedName("valor") var value: Double = 0.0,
        @SerializedName("lancamento") val operationType: String?,
        @SerializedName("textoMovimento") val movementText: String?,
        @SerializedName("valorMovimento") val movementValue: Double?,
        @SerializedName("indicadorDebitoCredito") val indicadorDebitoCredito: String?,
        @SerializedName("numeroPlastico") val plasticNumber: Int?,
        @SerializedName("numeroDocumento") val documentNumber: Long?
    ) : DataModel() {

        companion object {
            /**
             * Every field is null except value, which is a non-nullable Double and so gets 0.0.
             */
            fun builderEmpty(): ExtractTransaction {
                return ExtractTransaction(
                    null, null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, 0.0, null, null, null,
                    null, null, null
                )
            }

            /**
             * Maps a label to an indicator code, for example "Cargas" to "C". Any other label
             * gives an empty string.
             */
            fun creditOrDebit(type: String): String {
                return when (type) {
                    "Cargas" -> "C"
                    "Consumos/saques" -> "D"
                    else -> ""
                }
            }
        }

        /**
         * Uses dateStr first and falls back to dateMov. If both are null or empty, it returns an
         * empty string.
         */
        fun date(): String {
            return when {
                !dateStr.isNullOrEmpty() -> dateStr
                // A movement date ending in a dot has that dot removed through
                // DateValidator.removeSuffix before it is returned.
                !dateMov.isNullOrEmpty() -> { if (dateMov.endsWith(".")) { DateValidator.removeSuffix(dateMov, ".") } else { dateMov } }
                else -> ""
            }
        }

        /**
         * Only true when all three movement fields are present. An empty movement date counts as
         * absent.
         */
        fun isBB(): Boolean = !dateMov.isNullOrEmpty() && movementValue != null && indicadorDebitoCredito != null

        fun isConsumption(): Boolean = operationType == "Consumo"

        fun isDebit(): Boolean = indicadorDebitoCredito == "D"

        /**
         * Returns 0.0 unless isBB holds. A debit is negated: movementValue 50.0 with indicator "D"
         * gives -50.0, while any other indicator keeps 50.0.
         */
        fun movementValueValid(): Double {
            if (!isBB()) return 0.0
            val value = movementValue ?: return 0.0
            return if (isDebit()) (-1.0) * value else value
        }
    }

}
