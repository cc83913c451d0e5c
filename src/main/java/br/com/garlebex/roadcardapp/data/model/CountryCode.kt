/*
 * Holds a country's calling codes and flag, read from JSON keys of the same names.
 */
package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName

data class CountryCode(
    @SerializedName("callingCodes")
    val callingCodes: List<String>,
    @SerializedName("flag")
    val flag: String
)
