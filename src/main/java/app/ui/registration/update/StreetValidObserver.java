/*
 * Reflects each Boolean emitted for the street field by passing it, with the streetEditText input
 * and its streetInvalid label, to the activity's setFieldValidity, which applies the styling.
 */
package app.ui.registration.update;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StreetValidObserver implements Observer {
    /**
     * Activity whose views are looked up on each emission; fixed at construction.
     */
    public final UpdateRegisterActivity activity;

    public StreetValidObserver(UpdateRegisterActivity updateRegisterActivity) {
        this.activity = updateRegisterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UpdateRegisterActivity updateRegisterActivity = this.activity;
        // Emitted values must be Boolean or null, or this cast throws ClassCastException.
        Boolean bool = (Boolean) obj;
        UpdateRegisterActivity.Companion companion = UpdateRegisterActivity.Companion;
        Intrinsics.checkNotNullParameter(updateRegisterActivity, "this$0");
        EditText editText = (EditText) updateRegisterActivity.findViewById(R.id.streetEditText);
        Intrinsics.checkNotNullExpressionValue(editText, "streetEditText");
        TextView textView = (TextView) updateRegisterActivity.findViewById(R.id.streetInvalid);
        Intrinsics.checkNotNullExpressionValue(textView, "streetInvalid");
        // A null value is passed through unchanged; how it is shown is up to setFieldValidity.
        updateRegisterActivity.setFieldValidity(editText, textView, bool);
    }
}
