/*
 * Reformats the owner document input after every edit. It picks one of two masks from the current
 * text length and passes that mask and the input to InputMaskFormatter.applyMask. Only
 * afterTextChanged does any work, and the other two TextWatcher callbacks are empty.
 */
package app.ui.vehicle.resume;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.vehicledocument.VehicleDocumentResumeActivity;

import app.util.mask.InputMaskFormatter;

import java.util.Objects;

public final class OwnerDocumentTextWatcher implements TextWatcher {
    public final VehicleDocumentResumeActivity activity;

    public OwnerDocumentTextWatcher(VehicleDocumentResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        VehicleDocumentResumeActivity activity = this.activity;
        int i = VehicleDocumentResumeActivity.DEFAULT_POSITION;
        VehicleDocumentResumeViewModel vm = activity.getViewModel();
        EditText editText = (EditText) this.activity.findViewById(R.id.ownerNumberDocumentEditText);
        // These checks throw NullPointerException if the activity returns no view model or the
        // input view cannot be found, so the mask is never applied to a null view.
        Objects.requireNonNull(vm);
        Objects.requireNonNull(editText);
        // Switches to the longer document mask once the text exceeds 14 characters
        String mask = editText.getText().toString().length() <= 14 ? "###.###.###-##" : "##.###.###/####-##";
        // Example: a fully typed first mask such as 123.456.789-01 is 14 characters, so it keeps
        // the first mask. A 15th character makes the length 15 and selects the 18-character second
        // mask.
        InputMaskFormatter.applyMask(mask, editText);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
