/*
 * Carries a banner's settings and image URLs, each property filled by Gson from the JSON key of
 * the same name, plus a cache flag that is set only after construction.
 */
package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("id") val id: Int,
    @SerializedName("isEnabled") val isEnabled: Boolean,
    @SerializedName("name") val name: String?,
    @SerializedName("positionBanner")  val positionBanner: Int,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("isOnS3") val isOnS3: String?,
    @SerializedName("urlImageX1") val urlImageX1: String?,
    @SerializedName("urlImageX2") val urlImageX2: String?,
    @SerializedName("urlImageX3") val urlImageX3: String?,
    @SerializedName("image1xFileName") val image1xFileName: String?,
    @SerializedName("image2xFileName") val image2xFileName: String?,
    @SerializedName("image3xFileName") val image3xFileName: String?
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString, and it starts false.
     */
    var isCached = false

    /**
     * fromCache puts fileName only in image1xFileName, leaves the 2x and 3x file names empty, and
     * does not touch isCached, so the result reports false until the flag is set.
     */
    companion object {
        /**
         * Builds an enabled banner from the cached values. Every text field not supplied here is
         * an empty string, never null.
         */
        fun fromCache(
            id: Int,
            positionBanner: Int,
            url: String,
            isOnS3: String,
            fileName: String,
            urlImgX1: String,
            urlImgX2: String,
            urlImgX3: String
        ) =
            Banner(id,
                true,
                "",
                positionBanner,
                "",
                "",
                url,
                isOnS3,
                 urlImgX1,
                        urlImgX2,
                        urlImgX3,
                        fileName,
                        "",
                        "")
    }
}
