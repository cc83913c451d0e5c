/*
 * Parses place entries from Places API JSON and fills in a place's details with a blocking HTTP
 * GET. fetchPlaceDetails builds the details URL from the place id, reads the body through
 * fetchUrl, and copies the URL, phone and coordinates onto the same object it returns. The network
 * I/O runs on the calling thread.
 */
package app.util

import android.util.Log
import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * @param inputJsonPlace a single Place JSON object
 */
fun parsePlace(inputJsonPlace: JSONObject): GoogleMapPlace {
    // getString throws JSONException when place_id or vicinity is absent, while a missing name
    // becomes an empty string and missing coordinates become 0.0.
    val placeId: String = inputJsonPlace.getString("place_id")
    val placeName: String = inputJsonPlace.optString("name")
    val vicinity: String = inputJsonPlace.getString("vicinity")
    val geometry = inputJsonPlace.optJSONObject("geometry")
    val location = geometry?.optJSONObject("location")
    return GoogleMapPlace(placeName, placeId, vicinity, location?.optDouble("lat") ?: 0.0, location?.optDouble("lng") ?: 0.0)
}

/**
 * @param mapPlace object to be updated from the GoogleMapPlace object
 * @return updated mapPlace object
 */
fun fetchPlaceDetails(mapPlace: GoogleMapPlace): GoogleMapPlace {
    try {
        val apiKey = "YOUR_GOOGLE_MAPS_API_KEY"
        val googlePlacesUrl = "https://maps.googleapis.com/maps/api/place/details/json?placeid=${mapPlace.placeId}&key=$apiKey"
        val result = fetchUrl(googlePlacesUrl)
        // If fetchUrl failed and returned an empty string, this constructor throws JSONException,
        // which is caught below and leaves mapPlace unchanged.
        val resultJson = JSONObject(result)
        val results = resultJson.optJSONObject("result")
        val location = results?.optJSONObject("geometry")?.optJSONObject("location")
        // Previous values are kept only when the whole result object is absent. A present result
        // that lacks a field yields an empty string, or NaN for coordinates.
        mapPlace.mapUrl = results?.optString("url") ?: mapPlace.mapUrl
        mapPlace.phone = results?.optString("formatted_phone_number") ?: mapPlace.phone
        mapPlace.latitude = location?.optDouble("lat") ?: mapPlace.latitude
        mapPlace.longitude = location?.optDouble("lng") ?: mapPlace.longitude
    } catch (e: JSONException) {
        Log.e("searchNearbyPlaces", "Cannot process JSON results: " + e)
    }
    return mapPlace
}

/**
 * @param googlePlaceUrl a URI to a Google Maps Place Search API
 * @return A raw string representing the result of the URI
 */
fun fetchUrl(googlePlaceUrl: String): String {
    val urlResult = StringBuilder()
    var urlConnection: HttpURLConnection? = null
    try {
        val requestUrl = URL(googlePlaceUrl)
        urlConnection = requestUrl.openConnection() as HttpURLConnection
        val inputStreamReader = InputStreamReader(urlConnection.inputStream)

        val buffer = CharArray(1024)
        var numRead = inputStreamReader.read(buffer)
        while (numRead != -1) {
            urlResult.append(buffer, 0, numRead)
            numRead = inputStreamReader.read(buffer)
        }
    } catch (catchEx: Exception) {
        Log.e("GoogleMapSearchUtil", "GoogleMapSearchUtil error: " + catchEx)
    } finally {
        urlConnection?.disconnect()
    }
    return urlResult.toString()
}
