/*
 * Holds the reset-password form state shared by the fragment's listeners and observers. Both
 * visibility flags start at false, so the toggle listeners can negate them without their
 * checkNotNull failing. The three validation flags are set together on each submit, where true
 * means the check passed and false means it failed. passwordUpdated receives the server outcome.
 */
package app.password.reset;


import app.api.repository.PasswordRepository;
import app.ui.base.DriverInfoViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PasswordViewModel extends DriverInfoViewModel {

    public PasswordViewModel(PasswordRepository repository) {
        super();
        this.repository = repository;
        MutableLiveData<Boolean> newPasswordVisibleValue = new MutableLiveData<>();
        newPasswordVisibleValue.setValue(false);
        this.newPasswordVisible = newPasswordVisibleValue;
        MutableLiveData<Boolean> repeatPasswordVisibleValue = new MutableLiveData<>();
        repeatPasswordVisibleValue.setValue(false);
        this.repeatPasswordVisible = repeatPasswordVisibleValue;
        this.newPasswordError = new MutableLiveData<>();
        this.repeatPasswordError = new MutableLiveData<>();
        this.passwordMismatch = new MutableLiveData<>();
        this.passwordUpdated = new MutableLiveData<>();
    }

    public final PasswordRepository repository;

    public final MutableLiveData<Boolean> newPasswordVisible;
    public final MutableLiveData<Boolean> repeatPasswordVisible;
    public final MutableLiveData<Boolean> newPasswordError;
    public final MutableLiveData<Boolean> repeatPasswordError;
    public final MutableLiveData<Boolean> passwordMismatch;
    public final MutableLiveData<Boolean> passwordUpdated;
}
