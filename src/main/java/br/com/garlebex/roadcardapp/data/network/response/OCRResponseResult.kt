/*
 * Wraps an OCR reply's document type and fields; processError derives the CNH and CRLV flags from
 * docType, asks each field whether it is in error, and stores the failing names in errorFields.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OCRResponseResult(
    @SerializedName("docType")
    val docType: String?,
    @SerializedName("fields")
    val fields: List<OCRResponseField>?
) : Serializable {

    val isCRLV: Boolean
        get() = when {
            docType.isNullOrEmpty() -> false
            else -> docType == "crlv_dut"
        }

    val isCnh: Boolean
        get() = when (docType) {
            null -> false
            "cnh" -> true
            "cnh_frente" -> true
            "cnh_verso" -> true
            else -> false
        }

    /**
     * Null until processError runs; declared in the body, so the data-class equals and copy ignore
     * it.
     */
    var errorFields: ArrayList<String>? = null

    fun processError() {
        val errors = ArrayList<String>()
        fields?.forEach { field ->
            if (field.containsError(this.isCnh, this.isCRLV)) {
                errors.add(field.name!!)
            }
        }
        errorFields = errors
    }
}
