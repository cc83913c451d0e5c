/*
 * Gson model of a point read from lat and lng keys, with a whole-number distance.
 */
package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName

data class GasStationCredentialed(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double,
    @SerializedName("distancia") val distance: Long
)
