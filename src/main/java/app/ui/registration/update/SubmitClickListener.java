/*
 * Validates the update form on submit and, when every check passes, copies the form into the view
 * model's driver and sends it. The field texts are read first. Each check result is then written
 * into a view-model LiveData so the matching observers can mark fields, and those same LiveData
 * are read back to decide whether to save. A passing form calls markDone, strips the CEP mask,
 * writes every value and an upper-cased, diacritic-free civil status into the driver, clears its
 * images and enqueues updateDriver with a DriverSaveCallback. selectedUf must be non-null and
 * selectedCivilStatus must be set, or the click throws.
 */
package app.ui.registration.update;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.text.StringUtilsKt;
import app.util.text.DocumentTextKt;
import kotlin.jvm.internal.Intrinsics;
import r.w.e;
import androidx.lifecycle.MutableLiveData;

public final class SubmitClickListener implements View.OnClickListener {
    public final UpdateRegisterActivity activity;

    public SubmitClickListener(UpdateRegisterActivity updateRegisterActivity) {
        this.activity = updateRegisterActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        String str2;
        UpdateRegisterActivity updateRegisterActivity = this.activity;
        UpdateRegisterActivity.Companion companion = UpdateRegisterActivity.Companion;
        Intrinsics.checkNotNullParameter(updateRegisterActivity, "this$0");
        UpdateRegisterViewModel viewModel = updateRegisterActivity.getViewModel();
        // Texts are read in the order cep, street, number, neighbor, complement, city, uf,
        // residence phone, cellphone, email, and obj through obj9 follow that order with the uf in
        // str4.
        String obj = ((EditText) updateRegisterActivity.findViewById(R.id.cepEditText)).getText().toString();
        String obj2 = ((EditText) updateRegisterActivity.findViewById(R.id.streetEditText)).getText().toString();
        String obj3 = ((EditText) updateRegisterActivity.findViewById(R.id.numberDoorEditText)).getText().toString();
        String obj4 = ((EditText) updateRegisterActivity.findViewById(R.id.neighborEditText)).getText().toString();
        String obj5 = ((EditText) updateRegisterActivity.findViewById(R.id.neighborComplementEditText)).getText().toString();
        String obj6 = ((EditText) updateRegisterActivity.findViewById(R.id.cityEditText)).getText().toString();
        String str4 = updateRegisterActivity.getSelectedUf();
        // Throws NullPointerException when no state has been selected yet, before any validation
        // runs.
        Intrinsics.checkNotNull(str4);
        String obj7 = ((EditText) updateRegisterActivity.findViewById(R.id.edit_residence_phone)).getText().toString();
        String obj8 = ((EditText) updateRegisterActivity.findViewById(R.id.edit_cellphone)).getText().toString();
        String obj9 = ((EditText) updateRegisterActivity.findViewById(R.id.edit_email)).getText().toString();
        String str5 = updateRegisterActivity.getSelectedCivilStatus();
        // A missing civil status skips all validation and ends in
        // UninitializedPropertyAccessException.
        if (str5 != null) {
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(obj, "cep");
            Intrinsics.checkNotNullParameter(obj2, "street");
            Intrinsics.checkNotNullParameter(obj3, "number");
            Intrinsics.checkNotNullParameter(obj4, "neighbor");
            Intrinsics.checkNotNullParameter(obj5, "complement");
            Intrinsics.checkNotNullParameter(obj6, "city");
            Intrinsics.checkNotNullParameter(str4, "uf");
            Intrinsics.checkNotNullParameter(obj7, "residencePhone");
            Intrinsics.checkNotNullParameter(obj8, "cellphone");
            Intrinsics.checkNotNullParameter(obj9, "email");
            Intrinsics.checkNotNullParameter(str5, "civilStatus");
            // The LiveData names differ from the fields they receive: cepValid gets the CEP,
            // numberValid the street, nameValid the number, phoneValid the neighborhood,
            // emailValid the city, documentValid the uf, saveSuccess the email, stepComplete the
            // residence phone and accessAllowed the cellphone. The messages given to requireValue
            // below use the field names.
            MutableLiveData<Boolean> mutableFormValue = viewModel.cepValid;
            boolean z2 = false;
            if (obj.length() > 0) {
                // Strips the mask characters so only the CEP digits are counted
                if (obj.length() == 0) {
                    str = "";
                } else {
                    String noDots = e.C(obj, ".", "", false, 4);
                    String replace = e.C(noDots, "-", "", false, 4);
                    String replace2 = e.C(replace, "(", "", false, 4);
                    String replace3 = e.C(replace2, ")", "", false, 4);
                    String replace4 = e.C(replace3, "/", "", false, 4);
                    String replace5 = e.C(replace4, " ", "", false, 4);
                    str = e.C(replace5, "*", "", false, 4);
                }
                // The CEP passes only when the stripped text has exactly eight characters and
                // viewModel.loading is false, so a submit while a request is loading fails the CEP
                // check.
                if (str.length() == 8 && !viewModel.loading) {
                    z2 = true;
                }
            }
            mutableFormValue.setValue(z2);
            // Street, number, neighborhood and city only need to be non-empty; the complement is
            // never checked.
            viewModel.numberValid.setValue(obj2.length() > 0);
            viewModel.nameValid.setValue(obj3.length() > 0);
            viewModel.phoneValid.setValue(obj4.length() > 0);
            viewModel.emailValid.setValue(obj6.length() > 0);
            MutableLiveData<Boolean> mutableFormValue2 = viewModel.documentValid;
            Intrinsics.checkNotNullParameter(str4, "target");
            // The uf fails while it still equals the Selecione placeholder, and any other value
            // passes.
            boolean equals = str4.equals("Selecione");
            // i starts at 1 and is reused below as the non-empty flag for the CEP.
            int i = 1;
            mutableFormValue2.setValue(!equals);
            MutableLiveData<Boolean> mutableFormValue3 = viewModel.saveSuccess;
            Intrinsics.checkNotNullParameter(obj9, "target");
            // The email passes only when it is non-empty and fully matched by
            // Patterns.EMAIL_ADDRESS.
            mutableFormValue3.setValue(Boolean.valueOf(!TextUtils.isEmpty(obj9) && Patterns.EMAIL_ADDRESS.matcher(obj9).matches()));
            viewModel.stepComplete.setValue(Phone.Companion.isValidResidence(obj7));
            viewModel.accessAllowed.setValue(Phone.Companion.isValidCellphone(obj8));
            // All nine values were set just above. The && chain stops at the first false, and any
            // false leaves the driver untouched and sends nothing.
            if (((Boolean) StringUtilsKt.requireValue(viewModel.cepValid, "cepRequired.value!!")).booleanValue() && ((Boolean) StringUtilsKt.requireValue(viewModel.numberValid, "streetRequired.value!!")).booleanValue() && ((Boolean) StringUtilsKt.requireValue(viewModel.nameValid, "numberRequired.value!!")).booleanValue() && ((Boolean) StringUtilsKt.requireValue(viewModel.phoneValid, "neighborRequired.value!!")).booleanValue() && ((Boolean) StringUtilsKt.requireValue(viewModel.emailValid, "cityRequired.value!!")).booleanValue() && ((Boolean) StringUtilsKt.requireValue(viewModel.documentValid, "ufRequired.value!!")).booleanValue() && ((Boolean) StringUtilsKt.requireValue(viewModel.stepComplete, "residencePhoneRequired.value!!")).booleanValue() && ((Boolean) StringUtilsKt.requireValue(viewModel.accessAllowed, "cellphoneRequired.value!!")).booleanValue() && ((Boolean) StringUtilsKt.requireValue(viewModel.saveSuccess, "emailRequired.value!!")).booleanValue()) {
                viewModel.markDone();
                MidDriver midDriver = viewModel.driver;
                // With no driver loaded, markDone has already run but nothing is saved.
                if (midDriver != null) {
                    // The CEP is stripped again the same way, so the driver stores it without its
                    // mask.
                    if (obj.length() == 0) {
                        i = 0;
                    }
                    if (i == 0) {
                        str2 = "";
                    } else {
                        String noDots2 = e.C(obj, ".", "", false, 4);
                        String replace6 = e.C(noDots2, "-", "", false, 4);
                        String replace7 = e.C(replace6, "(", "", false, 4);
                        String replace8 = e.C(replace7, ")", "", false, 4);
                        String replace9 = e.C(replace8, "/", "", false, 4);
                        String replace10 = e.C(replace9, " ", "", false, 4);
                        str2 = e.C(replace10, "*", "", false, 4);
                    }
                    midDriver.setCep(str2);
                    midDriver.setStreet(obj2);
                    midDriver.setNumberDoor(obj3);
                    midDriver.setNeighbor(obj4);
                    midDriver.setComplement(obj5);
                    midDriver.setCity(obj6);
                    midDriver.setUf(str4);
                    midDriver.setEmail(obj9);
                    // Both phone strings go through changePhones together rather than through
                    // separate setters.
                    midDriver.changePhones(obj7, obj8);
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    // Locale.ROOT keeps upper-casing independent of the device language; for
                    // example, Uniao Marital becomes UNIAO MARITAL before diacritics are removed.
                    String upperCase = str5.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
                    midDriver.setCivilStatus(DocumentTextKt.removeDiacritics(upperCase));
                    // Images are replaced with an empty list before the driver is transformed into
                    // the request body.
                    midDriver.setImages(new ArrayList<>());
                    // The request runs asynchronously, so its outcome reaches the screen through
                    // DriverSaveCallback and not through this method.
                    viewModel.driverRepository.updateDriver(MidDriverToUpdate.Companion.transform(midDriver)).enqueue(new DriverSaveCallback(viewModel, midDriver));
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectedCivilStatus");
            throw null;
        }
    }
}
