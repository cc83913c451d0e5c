/*
 * Gson request body carrying a document type and an image or image link; every field has a
 * default, so a bare instance holds false and empty strings.
 */
package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName

data class ExtractBody(
    @SerializedName("return_deskew_img")
    val returnDeskewImg: Boolean = false,
    @SerializedName("document_type")
    val documentType: String? = "",
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("image_link")
    val imageLink: String? = ""
)
