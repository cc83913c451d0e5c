/*
 * Applies the CPF validation flag: each emitted Boolean is passed with the CPF input and its
 * general error label to the activity's setFieldValidity.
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
public final class CpfErrorObserver implements Observer {
    public CpfErrorObserver(ResumeRgActivity activity) {
        this.activity = activity;
    }

    public final ResumeRgActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ResumeRgActivity resumeRgActivity = this.activity;
        // Only Boolean values are accepted; anything else fails the cast.
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = ResumeRgActivity.delegates;
        Intrinsics.checkParameterIsNotNull(resumeRgActivity, "this$0");
        // CpfDifferentErrorObserver hands the same edit_cpf input over with a different label, so
        // both flags act on this one field.
        EditText editText = (EditText) resumeRgActivity.findViewById(R.id.edit_cpf);
        Intrinsics.checkExpressionValueIsNotNull(editText, "edit_cpf");
        TextView textView = (TextView) resumeRgActivity.findViewById(R.id.txt_error_cpf);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_error_cpf");
        resumeRgActivity.setFieldValidity(bool, editText, textView);
    }
}
