/*
 * Applies the name validation flag by passing each emitted Boolean, the name input and its error
 * label to the activity's setFieldValidity; nothing is cached between emissions.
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
public final class NameErrorObserver implements Observer {
    public NameErrorObserver(ResumeRgActivity activity) {
        this.activity = activity;
    }

    public final ResumeRgActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ResumeRgActivity resumeRgActivity = this.activity;
        // Any non-Boolean value fails this cast; null reaches setFieldValidity as null.
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = ResumeRgActivity.delegates;
        Intrinsics.checkParameterIsNotNull(resumeRgActivity, "this$0");
        EditText editText = (EditText) resumeRgActivity.findViewById(R.id.edit_name);
        // Throws if edit_name is absent from the layout, so the screen must have inflated it
        // first.
        Intrinsics.checkExpressionValueIsNotNull(editText, "edit_name");
        TextView textView = (TextView) resumeRgActivity.findViewById(R.id.txt_error_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_error_name");
        resumeRgActivity.setFieldValidity(bool, editText, textView);
    }
}
