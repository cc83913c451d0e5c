package app.view.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * The map's filter dialog (dialog_bank_filter): a spinner of filters; its confirm button hands the
 * selected one to the listener (ApplyFilterClickListener).
 */
public final class BankFilterDialog extends ViewDialog implements AdapterView.OnItemSelectedListener {

    /** Receives the filter the driver confirmed. */
    public interface FilterListener {
        void applyFilter(String filter);
    }

    public FilterListener listener;
    public String selectedFilter;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedFilter = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
