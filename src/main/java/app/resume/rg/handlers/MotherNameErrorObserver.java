/*
 * Applies the mother-name validation flag: each emitted Boolean goes with the mother-name input
 * and its error label to the activity's setFieldValidity, with the views looked up afresh on every
 * change.
 */
package app.resume.rg.handlers;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.rg.ResumeRgActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

@SuppressWarnings({"NullableProblems", "Convert2Lambda"})
public final class MotherNameErrorObserver implements Observer {
    public MotherNameErrorObserver(ResumeRgActivity activity) {
        this.activity = activity;
    }

    public final ResumeRgActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ResumeRgActivity resumeRgActivity = this.activity;
        // Only Boolean emissions pass this cast; null is forwarded unchanged to setFieldValidity.
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = ResumeRgActivity.delegates;
        Intrinsics.checkParameterIsNotNull(resumeRgActivity, "this$0");
        // The IDs must exist in the activity's current layout, or the null checks below throw.
        EditText editText = (EditText) resumeRgActivity.findViewById(R.id.edit_name_mother);
        Intrinsics.checkExpressionValueIsNotNull(editText, "edit_name_mother");
        TextView textView = (TextView) resumeRgActivity.findViewById(R.id.txt_error_name_mother);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_error_name_mother");
        resumeRgActivity.setFieldValidity(bool, editText, textView);
    }
}
