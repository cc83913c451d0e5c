/*
 * Places a phone call through the dialer when the info window of a map marker for a place with a
 * phone number is tapped.
 */
package app.ui.network

import android.content.Intent
import android.net.Uri
import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class InfoWindowDialListener(private val fragment: NetworkFragment) :
    GoogleMap.OnInfoWindowClickListener {

    override fun onInfoWindowClick(marker: Marker) {
        // Every marker that uses this listener must carry a GoogleMapPlace tag, or the cast
        // throws.
        val place = marker.tag as GoogleMapPlace
        if (!place.phone.isNullOrEmpty()) {
            val context = fragment.requireContext()
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call and needs no call permission.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + place.phone!!)
            context.startActivity(intent)
        }
    }
}
