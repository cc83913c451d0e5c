/*
 * Observes places posted by the view model and hands each place's map URL to whatever app can view
 * it, started from the fragment's context.
 */
package app.ui.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;

/**
 * Opens each posted place's map URL with ACTION_VIEW. A null URL launches nothing.
 */
public final class MapUrlObserver implements Observer {

    public final NetworkFragment fragment;

    public MapUrlObserver(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GoogleMapPlace place = (GoogleMapPlace) o;
        // requireContext throws IllegalStateException if the fragment is not attached when a place
        // arrives.
        Context context = fragment.requireContext();
        String mapUrl = place.getMapUrl();
        if (mapUrl == null) {
            return;
        }
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mapUrl)));
    }
}
