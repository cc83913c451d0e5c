package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * The login kept on the device (Preferences saveLogin/getLogin): the password is stored encrypted.
 */
data class Login(
    @SerializedName("cpf") var cpf: String? = null,
    @SerializedName("cnpj") var cnpj: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("email") var email: String? = null
)
