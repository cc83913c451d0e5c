/*
 * Reacts to the flag for a CPF that differs from an expected one: it hides the general CPF error
 * label, then lets setFieldValidity apply the flag to the CPF input with the dedicated mismatch
 * label.
 */
package app.resume.rg.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.rg.ResumeRgActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

@SuppressWarnings({"NullableProblems", "Convert2Lambda"})
public final class CpfDifferentErrorObserver implements Observer {
    public CpfDifferentErrorObserver(ResumeRgActivity activity) {
        this.activity = activity;
    }

    public final ResumeRgActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ResumeRgActivity resumeRgActivity = this.activity;
        // Only Boolean emissions pass this cast; null is forwarded as null.
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = ResumeRgActivity.delegates;
        Intrinsics.checkParameterIsNotNull(resumeRgActivity, "this$0");
        TextView textView = (TextView) resumeRgActivity.findViewById(R.id.txt_error_cpf);
        // The general label is hidden whenever this flag changes, whatever value it carries,
        // before the mismatch label is handled.
        textView.setVisibility(View.GONE);
        EditText editText = (EditText) resumeRgActivity.findViewById(R.id.edit_cpf);
        Intrinsics.checkExpressionValueIsNotNull(editText, "edit_cpf");
        TextView textView2 = (TextView) resumeRgActivity.findViewById(R.id.txt_error_cpf_different);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "txt_error_cpf_different");
        resumeRgActivity.setFieldValidity(bool, editText, textView2);
    }
}
