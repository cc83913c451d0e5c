/*
 * Builds and shows the filter dialog when clicked. It inflates the dialog layout and makes the
 * fragment its listener. It fills the title and spinner from the bank or the gas station
 * resources, chosen by bankMode. The spinner preselects the fragment's stored filter, and the
 * apply and close buttons get their own listeners before the dialog is shown.
 */
package app.ui.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;

import app.view.dialog.ApplyFilterClickListener;
import app.view.dialog.BankFilterDialog;
import app.view.dialog.CloseFilterDialogListener;

public final class FilterDialogClickListener implements View.OnClickListener {

    public final NetworkFragment fragment;

    public FilterDialogClickListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BankFilterDialog dialog = new BankFilterDialog();
        Context context = fragment.requireContext();
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        // bankMode and selectedFilter are read once here, so changes made while the dialog is open
        // do not alter its setup.
        boolean bankMode = fragment.bankMode;
        String selectedFilter = fragment.selectedFilter;
        // With a null root, attachToRoot has no effect and the inflated layout itself is returned.
        View dialogView = layoutInflater.inflate(R.layout.dialog_bank_filter, null, true);
        dialog.setView(dialogView);
        dialog.initBuilder(context);
        dialog.listener = fragment;
        ((TextView) dialog.getView().findViewById(R.id.filterTitle))
                .setText(context.getString(bankMode ? R.string.network_title : R.string.network_stations_title));
        Spinner spinner = (Spinner) dialog.getView().findViewById(R.id.bank_type_spinner);
        spinner.setAdapter(ArrayAdapter.createFromResource(context,
                bankMode ? R.array.network_bank : R.array.network_gas_station, R.layout.spinner_layout));
        spinner.setOnItemSelectedListener(dialog);
        // Example: if selectedFilter equals the text of the third entry, selection becomes 2; an
        // unmatched filter selects 0, and a null filter leaves the spinner's default.
        if (selectedFilter != null) {
            // Preselect the stored filter, falling back to the first entry
            int count = spinner.getCount();
            int selection = 0;
            for (int position = 0; position < count; position++) {
                if (spinner.getItemAtPosition(position).toString().equals(selectedFilter)) {
                    selection = position;
                    break;
                }
            }
            spinner.setSelection(selection);
        }
        dialog.getView().findViewById(R.id.filterTransactionsCTA).setOnClickListener(new ApplyFilterClickListener(dialog));
        dialog.getView().findViewById(R.id.closeFilterDialog).setOnClickListener(new CloseFilterDialogListener(dialog));
        dialog.show();
    }
}
