/*
 * Opens a navigation choice dialog for one place when clicked. It inflates the dialog and reads
 * the place's coordinates. An extra navigation button is shown only when a specific app package is
 * installed. It then wires the map and close buttons, shows the dialog, and moves the dialog
 * window near the bottom of the screen.
 */
package app.ui.network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;

import app.view.dialog.MapActionDialog;
import app.view.dialog.WazeClickListener;
import app.view.dialog.GmapsClickListener;
import app.view.dialog.CloseMapDialogListener;

public final class MapActionDialogListener implements View.OnClickListener {
    public final PlaceAdapter adapter;
    public final GoogleMapPlace place;

    public MapActionDialogListener(PlaceAdapter adapter, GoogleMapPlace place) {
        this.adapter = adapter;
        this.place = place;
    }

    @Override
    public final void onClick(View view) {
        MapActionDialog dialog = new MapActionDialog();
        Context context = adapter.context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.dialog_map_action, null, true);
        dialog.setView(dialogView);
        dialog.initBuilder(context);
        Double latitude = this.place.getLatitude();
        // Missing coordinates fall back to 0.0, so a place without latitude or longitude still
        // opens the dialog but points at 0,0.
        double lat = latitude != null ? latitude : 0.0;
        Double longitude = this.place.getLongitude();
        double lon = longitude != null ? longitude : 0.0;
        PackageManager packageManager = dialog.getContext().getPackageManager();
        String packageName = "com.waze";

        // Waze counts as installed when its package info can be resolved
        boolean wazeInstalled = true;
        try {
            // Only whether NameNotFoundException is thrown matters here; the returned package info
            // is discarded.
            packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            wazeInstalled = false;
        }

        // The optional button is only wired and made visible when the package resolves; otherwise
        // it keeps the layout's own visibility.
        if (wazeInstalled) {
            View wazeButton = dialog.getView().findViewById(R.id.waze);
            wazeButton.setOnClickListener(new WazeClickListener(lat, lon, dialog));
            wazeButton.setVisibility(View.VISIBLE);
        }

        dialog.getView().findViewById(R.id.gmaps).setOnClickListener(new GmapsClickListener(lat, lon, dialog));
        dialog.getView().findViewById(R.id.closeMapDialog).setOnClickListener(new CloseMapDialogListener(dialog));
        dialog.show();

        // Pin the dialog to the bottom of the screen, slightly raised
        AlertDialog alertDialog = dialog.alertDialog;
        // A null alert dialog or window leaves the position unchanged instead of failing.
        Window window = alertDialog == null ? null : alertDialog.getWindow();
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            params.gravity = Gravity.BOTTOM;
        }
        if (params != null) {
            // With bottom gravity, y is an offset in pixels up from the bottom edge, so 100 lifts
            // the dialog 100 pixels.
            params.y = 100;
        }
        if (window != null) {
            window.setAttributes(params);
        }
    }
}
