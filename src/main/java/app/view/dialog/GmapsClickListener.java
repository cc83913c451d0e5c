package app.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a Google Maps route to the point (the Maps app, or the browser without it), then closes the
 * route dialog.
 */
public final class GmapsClickListener implements View.OnClickListener {
    public final double latitude;
    public final double longitude;
    public final MapActionDialog dialog;

    public GmapsClickListener(double latitude, double longitude, MapActionDialog dialog) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + latitude + "," + longitude);
        dialog.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        dialog.dismiss();
    }
}
