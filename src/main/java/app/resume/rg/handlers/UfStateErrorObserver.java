/*
 * Applies the state-code validation flag: each emitted Boolean is passed to the activity's
 * setFieldValidity together with the ufStateRgLayout container and its error label.
 */
package app.resume.rg.handlers;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.rg.ResumeRgActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

@SuppressWarnings({"NullableProblems", "Convert2Lambda"})
public final class UfStateErrorObserver implements Observer {
    public final ResumeRgActivity activity;

    public UfStateErrorObserver(ResumeRgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResumeRgActivity resumeRgActivity = this.activity;
        // Non-Boolean values fail this cast; null is passed on as null.
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = ResumeRgActivity.delegates;
        Intrinsics.checkParameterIsNotNull(resumeRgActivity, "this$0");

        // A RelativeLayout, not an EditText, is handed over here, so setFieldValidity accepts this
        // view type as well.
        RelativeLayout relativeLayout = (RelativeLayout) resumeRgActivity.findViewById(R.id.ufStateRgLayout);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "ufStateRgLayout");
        TextView textView = (TextView) resumeRgActivity.findViewById(R.id.txt_error_uf_rg);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_error_uf_rg");
        resumeRgActivity.setFieldValidity(bool, relativeLayout, textView);
    }
}
