package app.password.reset;

import android.view.View;

import n.s.t_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Flips the new-password visibility flag. The flag starts as false in PasswordViewModel, so it has
 * a value to invert.
 */
public final class ToggleNewPasswordVisibilityListener implements View.OnClickListener {

    public ToggleNewPasswordVisibilityListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public final ResetPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        t_2<Boolean> visible = fragment.getViewModel().newPasswordVisible;
        Object value = visible.d();
        Intrinsics.checkNotNull(value);
        visible.i(!(Boolean) value);
    }
}
