/*
 * Reacts to the birthday validation flag: each emitted Boolean is paired with the birthday input
 * and its error label and handed to the activity's setFieldValidity, and the observer keeps no
 * state beyond the activity reference.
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
public final class BirthdayErrorObserver implements Observer {
    public BirthdayErrorObserver(ResumeRgActivity activity) {
        this.activity = activity;
    }

    public final ResumeRgActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ResumeRgActivity resumeRgActivity = this.activity;
        // The cast accepts only Boolean emissions; a null value passes through to setFieldValidity
        // unchanged.
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = ResumeRgActivity.delegates;
        Intrinsics.checkParameterIsNotNull(resumeRgActivity, "this$0");
        // Views are looked up on every change, so the activity's layout must already be set when
        // the flag is first emitted, or the null checks below throw.
        EditText editText = (EditText) resumeRgActivity.findViewById(R.id.edit_birthday);
        Intrinsics.checkExpressionValueIsNotNull(editText, "edit_birthday");
        TextView textView = (TextView) resumeRgActivity.findViewById(R.id.txt_error_birthday);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_error_birthday");
        resumeRgActivity.setFieldValidity(bool, editText, textView);
    }
}
