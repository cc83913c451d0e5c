package app.ui.registration.update;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import n.s.u_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the street field's state: hands the observed Boolean, with the street input and its error
 * label, to setFieldValidity on the activity this observer was built with.
 */
public final class StreetValidObserver implements u_2 {
    public final UpdateRegisterActivity activity;

    public StreetValidObserver(UpdateRegisterActivity updateRegisterActivity) {
        this.activity = updateRegisterActivity;
    }

    @Override
    public final void a(Object obj) {
        UpdateRegisterActivity updateRegisterActivity = this.activity;
        // A null value passes the cast unchanged; any non-Boolean value throws ClassCastException
        // here.
        Boolean bool = (Boolean) obj;
        UpdateRegisterActivity.Companion companion = UpdateRegisterActivity.Companion;
        Intrinsics.checkNotNullParameter(updateRegisterActivity, "this$0");
        EditText editText = (EditText) updateRegisterActivity.findViewById(R.id.streetEditText);
        Intrinsics.checkNotNullExpressionValue(editText, "streetEditText");
        TextView textView = (TextView) updateRegisterActivity.findViewById(R.id.streetInvalid);
        Intrinsics.checkNotNullExpressionValue(textView, "streetInvalid");
        updateRegisterActivity.setFieldValidity(editText, textView, bool);
    }
}
