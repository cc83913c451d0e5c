/*
 * Holds a mobile number, cpf and pinVerification under Gson keys of the same names; unlike Sms it
 * does not implement Serializable.
 */
package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * pinVerification defaults to an empty string, so an instance built from only number and cpf still
 * takes part in equality and hashing with that empty value.
 */
data class SmsWithPin(
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("cpf")
    val cpf: String,
    @SerializedName("pinVerification")
    val pinVerification: String = ""
) {

    override fun toString(): String {
        return "SmsWithPin(mobileNumber=$mobileNumber, cpf=$cpf, pinVerification=$pinVerification)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsWithPin) return false

        if (mobileNumber != other.mobileNumber) return false
        if (cpf != other.cpf) return false
        if (pinVerification != other.pinVerification) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mobileNumber.hashCode()
        result = 31 * result + cpf.hashCode()
        result = 31 * result + pinVerification.hashCode()
        return result
    }

}
