package app.password.reset;

import n.s.t_2;

import app.api.repository.PasswordRepository;
import app.ui.base.DriverInfoViewModel;

/**
 * View model for the reset password screen. The visibility flags start as false so the toggles
 * have a value to invert. The error, mismatch and result flags start empty.
 */
public final class PasswordViewModel extends DriverInfoViewModel {

    public PasswordViewModel(PasswordRepository repository) {
        super();
        this.repository = repository;
        t_2<Boolean> newPasswordVisibleValue = new t_2<>();
        newPasswordVisibleValue.i(false);
        this.newPasswordVisible = newPasswordVisibleValue;
        t_2<Boolean> repeatPasswordVisibleValue = new t_2<>();
        repeatPasswordVisibleValue.i(false);
        this.repeatPasswordVisible = repeatPasswordVisibleValue;
        this.newPasswordError = new t_2<>();
        this.repeatPasswordError = new t_2<>();
        this.passwordMismatch = new t_2<>();
        this.passwordUpdated = new t_2<>();
    }

    public final PasswordRepository repository;

    public final t_2<Boolean> newPasswordVisible;
    public final t_2<Boolean> repeatPasswordVisible;
    public final t_2<Boolean> newPasswordError;
    public final t_2<Boolean> repeatPasswordError;
    public final t_2<Boolean> passwordMismatch;
    public final t_2<Boolean> passwordUpdated;
}
