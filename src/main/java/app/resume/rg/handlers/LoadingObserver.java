/*
 * Switches the activity's loading state from a Boolean: true shows the indicator with an empty
 * message, false calls popFragment.
 */
package app.resume.rg.handlers;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.ui.photo.resume.rg.ResumeRgActivity;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

@SuppressWarnings({"NullableProblems", "Convert2Lambda"})
public final class LoadingObserver implements Observer {
    public LoadingObserver(ResumeRgActivity activity) {
        this.activity = activity;
    }

    public final ResumeRgActivity activity;

    @Override
    public final void onChanged(Object obj) {
        BaseActivity resumeRgActivity = this.activity;
        Boolean isLoading = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = ResumeRgActivity.delegates;
        Intrinsics.checkParameterIsNotNull(resumeRgActivity, "this$0");
        // A null emission throws here instead of being treated as false.
        Intrinsics.checkNotNull(isLoading);
        if (isLoading.booleanValue()) {
            resumeRgActivity.showLoading("", false);
        } else {
            // Popping happens on every false value, whether or not a true came before it.
            resumeRgActivity.popFragment();
        }
    }
}
