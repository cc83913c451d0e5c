/*
 * Describes one useful-contact entry read by Gson: a titled item whose contact channels are each
 * nullable when absent.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * If positionUsefulLinks is missing, position still ends up 0, because that is the JVM default for
 * an Int field.
 */
data class UsefulLinksPhones (
    @SerializedName("id")
    val id : Int,
    @SerializedName("title")
    val title : String,
    @SerializedName("phone")
    val phone_1 : String?,
    @SerializedName("phone2")
    val phone_2 : String?,
    @SerializedName("phone3")
    val phone_3 : String?,
    @SerializedName("website")
    val site : String?,
    @SerializedName("email")
    val email : String?,
    @SerializedName("whatsapp")
    val whatsapp : String?,
    @SerializedName("positionUsefulLinks")
    val position : Int = 0
)
