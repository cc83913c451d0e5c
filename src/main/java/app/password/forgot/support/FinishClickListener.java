/*
 * Click handler that closes the invalid-data screen by finishing its activity. The clicked view is
 * not used.
 */
package app.password.forgot.support;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.password.forgot.ForgotPasswordInvalidDataActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    public final ForgotPasswordInvalidDataActivity activity;

    public FinishClickListener(ForgotPasswordInvalidDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
