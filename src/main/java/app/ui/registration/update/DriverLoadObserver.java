/*
 * Fills the update form from a loaded MidDriver and then attaches a watcher to the CEP field. A
 * non-null driver is first handed to the view model through setDriver. The state spinner, the
 * address, email and phone fields and the civil-status spinner are then set from it. Civil status
 * UNIAO_MARITAL is rewritten to its display form before it is matched against the
 * civil_status_update_section array. Whether or not a driver arrived, a PlateTextWatcher built
 * with an UpdateRegisterListener for this activity is added to cepEditText.
 */
package app.ui.registration.update;

import android.widget.EditText;
import android.widget.Spinner;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import java.util.Iterator;
import java.util.List;

import app.util.PlateTextWatcher;
import app.util.mask.InputMaskFormatter;
import app.util.text.DocumentTextKt;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import r.w.e;

public final class DriverLoadObserver implements Observer {
    public final UpdateRegisterActivity activity;

    public DriverLoadObserver(UpdateRegisterActivity updateRegisterActivity) {
        this.activity = updateRegisterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UpdateRegisterActivity updateRegisterActivity = this.activity;
        MidDriver midDriver = (MidDriver) obj;
        UpdateRegisterActivity.Companion companion = UpdateRegisterActivity.Companion;
        Intrinsics.checkNotNullParameter(updateRegisterActivity, "this$0");
        if (midDriver != null) {
            // The submit handler reads viewModel.driver and saves nothing when it is null, so this
            // must run before a save can happen.
            updateRegisterActivity.getViewModel().setDriver(midDriver);
            List<String> ufList = updateRegisterActivity.ufList;
            if (ufList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listUf");
                throw null;
            }
            Iterator it = ufList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Only the spinner is moved here and setSelectedUf is not called; every accepted
                // entry moves it, so the last one wins.
                if (e.e(midDriver.getUf(), str, false, 2)) {
                    Spinner spinner = (Spinner) updateRegisterActivity.findViewById(R.id.ufStateAdress);
                    List<String> list = updateRegisterActivity.ufList;
                    if (list != null) {
                        spinner.setSelection(list.indexOf(str));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listUf");
                        throw null;
                    }
                }
            }
            ((EditText) updateRegisterActivity.findViewById(R.id.streetEditText)).setText(midDriver.getStreet());
            ((EditText) updateRegisterActivity.findViewById(R.id.numberDoorEditText)).setText(midDriver.getNumberDoor());
            ((EditText) updateRegisterActivity.findViewById(R.id.neighborEditText)).setText(midDriver.getNeighbor());
            ((EditText) updateRegisterActivity.findViewById(R.id.neighborComplementEditText)).setText(midDriver.getComplement());
            ((EditText) updateRegisterActivity.findViewById(R.id.cityEditText)).setText(midDriver.getCity());
            ((EditText) updateRegisterActivity.findViewById(R.id.cepEditText)).setText(InputMaskFormatter.applyMask("#####-###", midDriver.getCep()));
            ((EditText) updateRegisterActivity.findViewById(R.id.edit_email)).setText(midDriver.getEmail());
            // Phones are rendered through toString and written only when that text is non-empty,
            // so an empty phone leaves the field's current text in place.
            if (midDriver.getResidencePhone().toString().length() > 0) {
                ((EditText) updateRegisterActivity.findViewById(R.id.edit_residence_phone)).setText(midDriver.getResidencePhone().toString());
            }
            if (midDriver.getCellphone().toString().length() > 0) {
                ((EditText) updateRegisterActivity.findViewById(R.id.edit_cellphone)).setText(midDriver.getCellphone().toString());
            }
            String[] stringArray = updateRegisterActivity.getResources().getStringArray(R.array.civil_status_update_section);
            Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray…il_status_update_section)");
            Spinner spinner2 = (Spinner) updateRegisterActivity.findViewById(R.id.civil_status_spinner);
            Intrinsics.checkNotNullExpressionValue(spinner2, "civil_status_spinner");
            Intrinsics.checkNotNullParameter(midDriver, "driver");
            Intrinsics.checkNotNullParameter(stringArray, "stringArray");
            Intrinsics.checkNotNullParameter(spinner2, "spinner");
            // This mutates midDriver itself, so the object passed to setDriver now carries the
            // display form as well.
            if (!(midDriver.getCivilStatus() == null || !e.e(midDriver.getCivilStatus(), "UNIAO_MARITAL", false, 2) || midDriver.getCivilStatus() == null)) {
                midDriver.setCivilStatus("Uniao Marital");
            }
            // Finds the entry matching the driver's civil status; falls back to the first one
            int length = stringArray.length + (-1);
            int i = 0;
            // The labeled block lets a match jump past the reset to 0. With three entries and a
            // match at index 1, the loop breaks with i = 1. With no match, i reaches 2 and then
            // falls through to i = 0, as does a null status.
            search:
            {
                if (midDriver.getCivilStatus() != null && length >= 0) {
                    while (true) {
                        int i2 = i + 1;
                        // Each entry has its diacritics removed before e.d compares it with the
                        // stored status.
                        if (e.d(DocumentTextKt.removeDiacritics(stringArray[i]), midDriver.getCivilStatus(), true)) {
                            break search;
                        }
                        if (i2 > length) {
                            break;
                        }
                        i = i2;
                    }
                }
                i = 0;
            }
            // After the search i is already within the array, so this check only guards the
            // spinner against an out-of-range position.
            spinner2.setSelection(i < stringArray.length ? i : 0);
        }
        // This runs on every emission, including a null driver.
        EditText editText = (EditText) updateRegisterActivity.findViewById(R.id.cepEditText);
        Intrinsics.checkNotNullExpressionValue(editText, "cepEditText");
        UpdateRegisterListener updateRegisterListener = new UpdateRegisterListener(updateRegisterActivity);
        Intrinsics.checkNotNullParameter(editText, "edit");
        Intrinsics.checkNotNullParameter(updateRegisterActivity, "context");
        editText.addTextChangedListener(new PlateTextWatcher(editText, updateRegisterListener, updateRegisterActivity));
    }
}
