/*
 * Applies the father-name validation flag by handing the emitted Boolean, the father-name input
 * and its error label to the activity's setFieldValidity; views are fetched on each emission and
 * nothing else is stored.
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
public final class FatherNameErrorObserver implements Observer {
    public FatherNameErrorObserver(ResumeRgActivity activity) {
        this.activity = activity;
    }

    public final ResumeRgActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ResumeRgActivity resumeRgActivity = this.activity;
        // A non-Boolean emission fails this cast; null is forwarded as is.
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = ResumeRgActivity.delegates;
        Intrinsics.checkParameterIsNotNull(resumeRgActivity, "this$0");
        // findViewById depends on the activity's content view being set before the first emission.
        EditText editText = (EditText) resumeRgActivity.findViewById(R.id.edit_name_father);
        Intrinsics.checkExpressionValueIsNotNull(editText, "edit_name_father");
        TextView textView = (TextView) resumeRgActivity.findViewById(R.id.txt_error_name_father);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_error_name_father");
        resumeRgActivity.setFieldValidity(bool, editText, textView);
    }
}
