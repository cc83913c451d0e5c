/*
 * Gson model of a typed image held as Base64 text, where the JSON key data fills the property
 * date.
 */
package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MidImage (
    @SerializedName("imageType") val imageType: String,
    @SerializedName("data") val date: String,
    @SerializedName("base64") val base64: String
) : Serializable
