package app.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens Waze navigating to the point, then closes the route dialog. */
public final class WazeClickListener implements View.OnClickListener {
    public final double latitude;
    public final double longitude;
    public final MapActionDialog dialog;

    public WazeClickListener(double latitude, double longitude, MapActionDialog dialog) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("waze://?ll=" + latitude + "," + longitude + "&navigate=yes");
        dialog.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage("com.waze"));
        dialog.dismiss();
    }
}
