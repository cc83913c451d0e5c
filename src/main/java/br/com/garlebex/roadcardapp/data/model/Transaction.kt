/*
 * Models one transaction entry read from JSON through Gson, with Portuguese keys mapped onto the
 * constructor fields, and extends DataModel. Equality, hashing and toString cover only the ten
 * constructor fields, so the mutable balance never affects them.
 */
package br.com.garlebex.roadcardapp.data.model

import app.data.store.DataModel
import com.google.gson.annotations.SerializedName

data class Transaction(
        @SerializedName("data")
        val dateStr: String,
        @SerializedName("ciot")
        val ciot: Long?,
        @SerializedName("codMeioPagamento")
        val codMeioPagamento: String,
        @SerializedName("dataPagamento")
        val dataPagamento: String,
        @SerializedName("empresa")
        val empresa: String,
        @SerializedName("idViagem")
        val idViagem: String,
        @SerializedName("listSize")
        val listSize: Int,
        @SerializedName("meioPagamento")
//Nome do meio de pagamento
        val meioPagamento: String,
        @SerializedName("tipoOperacao")
        val tipoOperacao: String,
        @SerializedName("valor")
        val value: Double
) : DataModel() {

    /**
     * balance is declared in the class body and starts at 0.0, so copy and componentN also leave
     * it out; callers must set it after construction.
     */
    var balance: Double = 0.0

    override fun toString(): String {
        return "Transaction(dateStr=$dateStr, ciot=$ciot, codMeioPagamento=$codMeioPagamento, dataPagamento=$dataPagamento, empresa=$empresa, idViagem=$idViagem, listSize=$listSize, meioPagamento=$meioPagamento, tipoOperacao=$tipoOperacao, value=$value)"
    }

    companion object {
        /**
         * Placeholder with empty strings, null ciot, listSize 0 and value 0.0; any two such
         * placeholders compare equal even if their balances differ.
         */
        fun builderEmpty() : Transaction {
            return Transaction("", null, "", "", "", "", 0, "", "", 0.0000)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction) return false

        if (dateStr != other.dateStr) return false
        if (ciot != other.ciot) return false
        if (codMeioPagamento != other.codMeioPagamento) return false
        if (dataPagamento != other.dataPagamento) return false
        if (empresa != other.empresa) return false
        if (idViagem != other.idViagem) return false
        if (listSize != other.listSize) return false
        if (meioPagamento != other.meioPagamento) return false
        if (tipoOperacao != other.tipoOperacao) return false
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps it
        // consistent with value.hashCode below.
        if (!value.equals(other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dateStr.hashCode()
        // A null ciot adds 0 to the hash, and listSize is added as its raw Int value.
        result = 31 * result + (ciot?.hashCode() ?: 0)
        result = 31 * result + codMeioPagamento.hashCode()
        result = 31 * result + dataPagamento.hashCode()
        result = 31 * result + empresa.hashCode()
        result = 31 * result + idViagem.hashCode()
        result = 31 * result + listSize
        result = 31 * result + meioPagamento.hashCode()
        result = 31 * result + tipoOperacao.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

}
