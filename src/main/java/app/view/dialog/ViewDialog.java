package app.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** A dialog around a view the caller inflates: the map's route and filter dialogs. */
public class ViewDialog {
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
