package app.password.reset;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

/**
 * Flips the repeat-password visibility flag on the view model on each click, for example from
 * false to true. The flag starts false in PasswordViewModel, so checkNotNull throws only if it is
 * later set to null.
 */
public final class ToggleRepeatPasswordVisibilityListener implements View.OnClickListener {

    public ToggleRepeatPasswordVisibilityListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public final ResetPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        MutableLiveData<Boolean> visible = fragment.getViewModel().repeatPasswordVisible;
        Object value = visible.getValue();
        Intrinsics.checkNotNull(value);
        visible.setValue(!(Boolean) value);
    }
}
