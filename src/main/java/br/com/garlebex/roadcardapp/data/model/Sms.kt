/*
 * Pairs a mobile number with a cpf as a Gson-mapped value that is also Java-serializable, so it
 * can be passed wherever Serializable is required.
 */
package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sms(
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("cpf")
    val cpf: String
) : Serializable {

    override fun toString(): String {
        return "Sms(mobileNumber=$mobileNumber, cpf=$cpf)"
    }

    /**
     * Compares both fields by string content, the same two fields hashCode combines, so equal
     * instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sms) return false

        if (mobileNumber != other.mobileNumber) return false
        if (cpf != other.cpf) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mobileNumber.hashCode()
        result = 31 * result + cpf.hashCode()
        return result
    }

}
