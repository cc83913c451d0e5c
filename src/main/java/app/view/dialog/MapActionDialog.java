package app.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * The route dialog of a place (dialog_map_action): navigate with Waze or Google Maps.
 */
public final class MapActionDialog {
    public AlertDialog alertDialog;
    private View view;
    private Context context;

    public final void setView(View view) {
        this.view = view;
    }

    public final View getView() {
        return view;
    }

    public final Context getContext() {
        return context;
    }

    /** Builds the dialog around the view given to setView. */
    public final void initBuilder(Context context) {
        this.context = context;
        alertDialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public final void show() {
        alertDialog.show();
    }

    public final void dismiss() {
        alertDialog.dismiss();
    }
}
