/*
 * When its view is clicked, opens the dialer with the place's phone number filled in, starting the
 * activity from the adapter's context.
 */
package app.ui.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;

public final class DialPhoneListener implements View.OnClickListener {
    public final PlaceAdapter adapter;
    public final GoogleMapPlace place;

    public DialPhoneListener(PlaceAdapter adapter, GoogleMapPlace place) {
        this.adapter = adapter;
        this.place = place;
    }

    @Override
    public final void onClick(View view) {
        String number;
        Context context = adapter.context;
        String phone = this.place.getPhone();
        // A null phone becomes an empty string, so the intent carries a bare tel: URI instead of
        // tel:null.
        if (phone == null) {
            number = "";
        } else {
            number = phone;
        }
        // ACTION_DIAL only prefills the number; the user still has to confirm the call.
        Intent dialIntent = new Intent("android.intent.action.DIAL");
        dialIntent.setData(Uri.parse("tel:" + number));
        context.startActivity(dialIntent);
    }
}
