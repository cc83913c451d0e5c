/*
 * Styles the state selector on each Boolean emitted. True gives ufStateLayout the gray input
 * background and hides ufInvalid. False gives it the red background and shows the label. The
 * layout around the selector is styled here directly instead of through setFieldValidity.
 */
package app.ui.registration.update;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class UfValidObserver implements Observer {
    /**
     * Activity whose views are looked up on each emission; fixed at construction.
     */
    public final UpdateRegisterActivity activity;

    public UfValidObserver(UpdateRegisterActivity updateRegisterActivity) {
        this.activity = updateRegisterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UpdateRegisterActivity updateRegisterActivity = this.activity;
        Boolean bool = (Boolean) obj;
        UpdateRegisterActivity.Companion companion = UpdateRegisterActivity.Companion;
        Intrinsics.checkNotNullParameter(updateRegisterActivity, "this$0");
        RelativeLayout relativeLayout = (RelativeLayout) updateRegisterActivity.findViewById(R.id.ufStateLayout);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "ufStateLayout");
        TextView textView = (TextView) updateRegisterActivity.findViewById(R.id.ufInvalid);
        Intrinsics.checkNotNullExpressionValue(textView, "ufInvalid");
        Intrinsics.checkNotNullParameter(relativeLayout, "view");
        Intrinsics.checkNotNullParameter(textView, "invalidText");
        // areEqual compares boxed values, so a null emission matches neither branch and leaves the
        // current styling as it is.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            relativeLayout.setBackgroundResource(R.drawable.background_input_gray);
            textView.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
            relativeLayout.setBackgroundResource(R.drawable.background_input_red);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
