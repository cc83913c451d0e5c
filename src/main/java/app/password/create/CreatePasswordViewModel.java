package app.password.create;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import app.api.repository.PasswordRepository;
import app.ui.base.DriverInfoViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;


/**
 * Holds the state of the new password screen. The repository is fixed at construction. Every
 * LiveData starts without a value, and nothing in this class sets one.
 */
public final class CreatePasswordViewModel extends DriverInfoViewModel {
    public final PasswordRepository passwordRepository;

    public final MutableLiveData<PasswordValidation> passwordValidationLiveData;

    public final MutableLiveData<PasswordValidation> repeatValidationLiveData;

    public final MutableLiveData<MidDriver> driverLiveData;

    public final MutableLiveData<Throwable> errorLiveData;

    public final MutableLiveData<Boolean> successLiveData;

    public CreatePasswordViewModel(PasswordRepository passwordRepository) {
        super();
        Intrinsics.checkNotNullParameter(passwordRepository, "passwordRepository");
        this.passwordRepository = passwordRepository;
        this.passwordValidationLiveData = new MutableLiveData<>();
        this.repeatValidationLiveData = new MutableLiveData<>();
        this.driverLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
        this.successLiveData = new MutableLiveData<>();
    }
}
