/*
 * Applies the RG validation flag: each emitted Boolean is passed with the RG input and its error
 * label to the activity's setFieldValidity, with both views found again on each change.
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
public final class RgErrorObserver implements Observer {
    public RgErrorObserver(ResumeRgActivity activity) {
        this.activity = activity;
    }

    public final ResumeRgActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ResumeRgActivity resumeRgActivity = this.activity;
        // Only Boolean emissions are accepted; null is forwarded unchanged.
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = ResumeRgActivity.delegates;
        Intrinsics.checkParameterIsNotNull(resumeRgActivity, "this$0");
        EditText editText = (EditText) resumeRgActivity.findViewById(R.id.edit_rg);
        // Fails fast if edit_rg is missing from the inflated layout.
        Intrinsics.checkExpressionValueIsNotNull(editText, "edit_rg");
        TextView textView = (TextView) resumeRgActivity.findViewById(R.id.txt_error_rg);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_error_rg");
        resumeRgActivity.setFieldValidity(bool, editText, textView);
    }
}
