/*
 * Password reset payload for Gson whose Kotlin names map to differently named JSON keys; it is
 * also Java Serializable.
 */
package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only cpf and newPassword are required, and the other three are var and default to empty strings.
 */
data class ForgotPassword(
    @SerializedName("cpf") val cpf: String,
    @SerializedName("senhaNova") var newPassword: String,
    @SerializedName("telefone4digitos") var last4Digits: String? = "",
    @SerializedName("rntrc") var rntrc: String? = "",
    @SerializedName("dataNascimento") var birthday: String? = ""
) : Serializable
