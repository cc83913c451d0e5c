/*
 * Reflects each Boolean emitted for the city field by passing it, with the cityEditText input and
 * its cityInvalid label, to the activity's setFieldValidity, which applies the styling.
 */
package app.ui.registration.update;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CityValidObserver implements Observer {
    /**
     * Activity whose views are looked up on each emission; fixed at construction.
     */
    public final UpdateRegisterActivity activity;

    public CityValidObserver(UpdateRegisterActivity updateRegisterActivity) {
        this.activity = updateRegisterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UpdateRegisterActivity updateRegisterActivity = this.activity;
        // Emitted values must be Boolean or null, or this cast throws ClassCastException.
        Boolean bool = (Boolean) obj;
        UpdateRegisterActivity.Companion companion = UpdateRegisterActivity.Companion;
        Intrinsics.checkNotNullParameter(updateRegisterActivity, "this$0");
        EditText editText = (EditText) updateRegisterActivity.findViewById(R.id.cityEditText);
        Intrinsics.checkNotNullExpressionValue(editText, "cityEditText");
        TextView textView = (TextView) updateRegisterActivity.findViewById(R.id.cityInvalid);
        Intrinsics.checkNotNullExpressionValue(textView, "cityInvalid");
        // A null value is passed through unchanged; how it is shown is up to setFieldValidity.
        updateRegisterActivity.setFieldValidity(editText, textView, bool);
    }
}
