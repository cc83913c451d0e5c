/*
 * Gson model for a nullable result list; Serializable, so OCRResponseResult must be serializable
 * too.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OCRResponse(
    @SerializedName("result")
    val result: List<OCRResponseResult>?
) : Serializable
