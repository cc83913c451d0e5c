/*
 * Place model with no serialization annotations, where coordinates default to 0.0 and mapUrl,
 * phone and zipcode to null.
 */
package br.com.garlebex.roadcardapp.data.model

/**
 * distanceFromCurrentLocation sits in the body, so equals, hashCode, copy and toString ignore it.
 */
data class GoogleMapPlace(
    val name: String? = "",
    val placeId: String? = "",
    val vicinity: String? = "",
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var mapUrl: String? = null,
    var phone: String? = null,
    var zipcode: String? = null
) {
    /** Distance from current user location */
    var distanceFromCurrentLocation = 0.0
}
