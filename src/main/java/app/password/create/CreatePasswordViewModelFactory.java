package app.password.create;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.PasswordRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePasswordViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PasswordRepository passwordRepository;

    public CreatePasswordViewModelFactory(PasswordRepository passwordRepository) {
        super();
        Intrinsics.checkNotNullParameter(passwordRepository, "passwordRepository");
        this.passwordRepository = passwordRepository;
    }

    /**
     * modelClass is ignored and a CreatePasswordViewModel is always built, so requesting any other
     * class fails at the caller's cast.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new CreatePasswordViewModel(passwordRepository);
    }
}
