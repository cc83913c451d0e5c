/*
 * Gson model of one news or tip item, turned into the shared News model by one of two mappers
 * depending on which list it came from.
 */
package br.com.garlebex.roadcardapp.data.network.response

import br.com.garlebex.roadcardapp.data.model.News
import br.com.garlebex.roadcardapp.data.model.NewsOrTips
import com.google.gson.annotations.SerializedName

data class NewsTip(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("title") val title: String = "",
        @SerializedName("imageUrl") val imageUrl: String? = "",
        @SerializedName("content") val content: String = "",
        @SerializedName("url") val url: String? = "",
        @SerializedName("isOnS3") val isOnS3: String? = "",
        @SerializedName("validationDate") val validationDate: String = "",
        @SerializedName("lastModificationDate") val lastModificationDate: String = ""
) {
    /**
     * As news, the date slot gets lastModificationDate and the eighth argument is left out, so
     * News's own default applies.
     */
    fun toNews(): News = News(id, title, url, lastModificationDate, content, isOnS3, imageUrl)
    /**
     * As a tip, validationDate fills the date slot and NewsOrTips.TIPS.value is passed to mark the
     * kind.
     */
    fun toTips(): News = News(id, title, url, validationDate, content, isOnS3, imageUrl, NewsOrTips.TIPS.value)
}
