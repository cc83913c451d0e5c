/*
 * Gson maps one page of a paginated transaction listing onto this class, pairing the page metadata
 * with the parsed Transaction list.
 */
package br.com.garlebex.roadcardapp.data.network.response

import br.com.garlebex.roadcardapp.data.model.Transaction
import com.google.gson.annotations.SerializedName

/**
 * The JSON key transacoes feeds transactions, and every other key matches its property name.
 */
data class TransactionResponse(
    @SerializedName("lastPage")
    val lastPage: Boolean,
    @SerializedName("number")
    val number: Int,
    @SerializedName("numberOfElements")
    val numberOfElements: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("totalPages")
    val totalPages: Int,
    @SerializedName("transacoes")
    val transactions: List<Transaction>
)
