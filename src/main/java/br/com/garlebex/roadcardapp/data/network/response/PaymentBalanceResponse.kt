/*
 * Describes one card balance whose id marks it as fuel, BB or freight. filterList passes other
 * cards through unchanged and collapses the fuel and freight pair into a single entry, using
 * searchFor to copy the partner's value across.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentBalanceResponse(
    @SerializedName("descricao")
    val descricao: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("valor")
    val value: Double,
    @SerializedName("cartao")
    val card: String?,
    @SerializedName("tipoCartao")
    var cardType: String?
) : Serializable {

    @SerializedName("valorProgramado")
    var valueProgrammed: Double = 0.0

    @SerializedName("valorProgramar")
    var valueToProgramming: Double = 0.0

    companion object {
        const val FUEL_ID = 1
        const val BB_ID = 2
        const val FREIGHT_ID = 3

        fun builder(
            id: Int = 0,
            card: String = "",
            value: Double
        ) = PaymentBalanceResponse("", id, value, card, "")

        private fun searchFor(
            response: PaymentBalanceResponse,
            list: List<PaymentBalanceResponse>,
            id: Int
        ): PaymentBalanceResponse {
            // The first matching id is used. Either way valueProgrammed ends up as the fuel value
            // and valueToProgramming as the freight value: fuel 100 and freight 50 give 100 and
            // 50, whichever card comes first. With no partner both stay 0.0, and the passed card
            // is changed in place.
            for (item in list) {
                if (item.id == id) {
                    if (id == FUEL_ID) {
                        response.valueProgrammed = item.value
                        response.valueToProgramming = response.value
                    } else {
                        response.valueProgrammed = response.value
                        response.valueToProgramming = item.value
                    }
                    break
                }
            }
            return response
        }

        fun filterList(cards: List<PaymentBalanceResponse>): ArrayList<PaymentBalanceResponse> {
            val response: ArrayList<PaymentBalanceResponse> = ArrayList()
            var freightCardId = -1
            for (card in cards) {
                if (!card.isFreightOrFuel) {
                    response.add(card)
                    continue
                }

                // After the first fuel or freight card, later ones are skipped, so [freight, fuel]
                // yields just the freight entry.
                if (freightCardId != -1) continue
                freightCardId =
                    if (card.isFreight) FUEL_ID else FREIGHT_ID

                response.add(searchFor(card, cards, freightCardId))
            }
            return response
        }
    }

    val isFuel: Boolean
        get() = id == FUEL_ID

    val isFreight: Boolean
        get() = id == FREIGHT_ID

    fun getValidCardType(): String {
        return if (cardType.isNullOrEmpty()) "0" else cardType!!
    }

    val isBB: Boolean
        get() = id == BB_ID

    val isFreightOrFuel: Boolean
        get() = isFreight || isFuel

    fun lastNumbers(): String {
        // Returns the last four characters, e.g. "1234567890" gives "7890"; null or shorter input
        // gives "".
        if (card.isNullOrEmpty() || card!!.length < 4) return ""
        return card.substring(card.length - 4, card.length)
    }
}
