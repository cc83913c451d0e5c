/*
 * Gson model pairing a banner list with the last-sync date string sent as dateUltimoSync.
 */
package br.com.garlebex.roadcardapp.data.network.response

import br.com.garlebex.roadcardapp.data.model.Banner

import com.google.gson.annotations.SerializedName

data class SyncBannerResponse(
    @SerializedName("banners")
    val banners: List<Banner> = ArrayList(),

    @SerializedName("dateUltimoSync")
    val lastSyncDate: String?
)
