package app.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * The map's filter dialog (dialog_bank_filter): a spinner of filters; its confirm button hands the
 * selected one to the listener (ApplyFilterClickListener).
 */
public final class BankFilterDialog implements AdapterView.OnItemSelectedListener {

    /** Receives the filter the driver confirmed. */
    public interface FilterListener {
        void applyFilter(String filter);
    }

    public FilterListener listener;
    public String selectedFilter;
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

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedFilter = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
