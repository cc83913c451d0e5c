/*
 * When its view is clicked, passes its place to the adapter's onShowMoreInfo callback; the place
 * is fixed when the listener is built.
 */
package app.ui.network;

import android.view.View;

import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;

public final class PlaceSelectListener implements View.OnClickListener {
    public final PlaceAdapter adapter;
    public final GoogleMapPlace place;

    public PlaceSelectListener(PlaceAdapter adapter, GoogleMapPlace place) {
        this.adapter = adapter;
        this.place = place;
    }

    @Override
    public final void onClick(View view) {
        adapter.onShowMoreInfo.invoke(place);
    }
}
