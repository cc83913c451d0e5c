/*
 * Gson model that maps the JSON "station" array to a list of Station records, each holding an
 * establishment's address, registration fields, coordinates and contact text.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

data class GasStationCredentialedResponse(
    @SerializedName("station")
    val stations: List<Station>
) {
    /**
     * Only state and zipcode are declared nullable, but Gson fills fields by reflection, so a
     * missing key can still leave a non-null field null at runtime.
     */
    data class Station(
        @SerializedName("address")
        val address: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("cnpj")
        val cnpj: String,
        @SerializedName("companyName")
        val companyName: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("ie")
        val ie: String,
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lng")
        val lng: Double,
        @SerializedName("name")
        val name: String,
        @SerializedName("phones")
        val phones: String,
        @SerializedName("state")
        val state: String?,
        @SerializedName("zipcode")
        val zipcode: Long?
    )
}
