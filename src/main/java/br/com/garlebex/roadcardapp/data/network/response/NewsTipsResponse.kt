/*
 * Wraps the news and tips arrays of a response and converts each into an ArrayList of News, cut
 * short when isHome is set.
 */
package br.com.garlebex.roadcardapp.data.network.response

import br.com.garlebex.roadcardapp.data.model.News
import com.google.gson.annotations.SerializedName

class NewsTipsResponse (
        @SerializedName("news") val news : List<NewsTip>?,
        @SerializedName("tips") val tips : List<NewsTip>?
) {
    fun toListNews(isHome: Boolean = false): ArrayList<News> {
        val list = arrayListOf<News>()
        // A null or absent array yields an empty list rather than an error.
        if (news != null) {
            for (newsTip in news) {
                list.add(newsTip.toNews())
                // With isHome true, five news items yield three, because the loop stops once the
                // list reaches LIMIT_NEWS_AND_TIPS; otherwise every item is kept.
                if (isHome && list.size == LIMIT_NEWS_AND_TIPS) break
            }
        }
        return list
    }

    /**
     * Same loop as toListNews, but each item goes through toTips.
     */
    fun toListTips(isHome: Boolean = false): ArrayList<News> {
        val list = arrayListOf<News>()
        if (tips != null) {
            for (newsTip in tips) {
                list.add(newsTip.toTips())
                if (isHome && list.size == LIMIT_NEWS_AND_TIPS) break
            }
        }
        return list
    }

    companion object {
        const val LIMIT_NEWS_AND_TIPS = 3
    }
}
