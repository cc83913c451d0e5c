/*
 * Draws the custom info window for place markers on the map from the place stored in each marker's
 * tag.
 */
package app.ui.network

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class PlaceInfoWindowAdapter(context: Context) :
    GoogleMap.InfoWindowAdapter {

    /**
     * One view is inflated once and reused for every marker, so each call must rebind every field.
     */
    private val windowView = LayoutInflater.from(context).inflate(R.layout.custom_info_window, null)

    /**
     * Sets the name, vicinity and phone fields. The phone row is hidden when the phone is null or
     * empty, so a previous marker's number never stays visible.
     */
    fun bindPlace(place: GoogleMapPlace) {
        windowView.findViewById<TextView>(R.id.titleTextView).text = place.name
        windowView.findViewById<TextView>(R.id.snippetTextView).text = place.vicinity

        windowView.findViewById<TextView>(R.id.phoneNumberTextView).apply {
            place.phone.let { phone ->
                if (phone.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    text = place.phone
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The map uses this only when getInfoWindow returns null, which never happens here.
     */
    override fun getInfoContents(marker: Marker): View {
        bindPlace(marker.tag as GoogleMapPlace)
        return windowView
    }

    /**
     * Returning a view here replaces the whole default window frame with the custom layout.
     */
    override fun getInfoWindow(marker: Marker): View {
        bindPlace(marker.tag as GoogleMapPlace)
        return windowView
    }
}
