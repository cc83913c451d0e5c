/*
 * Holds four flags parsed from the JSON fields cartao, telefoneFixoComDDD, cep and contaDeposito.
 * allFalse reports when none is set, and mark overwrites all four together.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

class VerifyEnterpriseResponse(
        @SerializedName("cartao")
    var isCard: Boolean = false,
        @SerializedName("telefoneFixoComDDD")
    var isTelephone: Boolean = false,
        @SerializedName("cep")
    var isCep:Boolean = false,
        @SerializedName("contaDeposito")
    var isAccount:Boolean = false
) {
    fun allFalse():Boolean{
        return !isCard && !isAccount && !isTelephone && !isCep
    }

    /**
     * Any flag not passed resets to false, so mark(isCep = true) also clears the other three.
     */
    fun mark(isCep:Boolean = false,isCard:Boolean=false,isTelephone:Boolean=false,isAccount:Boolean=false){
        this.isCep = isCep
        this.isTelephone = isTelephone
        this.isCard = isCard
        this.isAccount = isAccount
    }
}
