/*
 * Reacts to a tap on a place in the search results. It hides the soft keyboard and asks the view
 * model to select the tapped place and move the camera to it.
 */
package app.ui.network

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import br.com.garlebex.roadcardapp.R

class SearchResultClickListener(
    private val searchFragment: NetworkFragment,
    private val adapter: NetworkFragment.PlacesAdapter
) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val context = searchFragment.requireContext()
        searchFragment.requireView().findViewById<View>(R.id.searchInputField).apply {
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The token of the search field's window is what the input method manager needs to
            // close the keyboard opened for it.
            inputManager.hideSoftInputFromWindow(windowToken, 0)
        }
        // The position indexes the adapter's places list directly, so that list must be in the
        // same order as the rows shown.
        val place = adapter.places[position]
        val moveCameraToPlace = true
        searchFragment.viewModel.selectPlace(place, move = moveCameraToPlace)
    }

}
