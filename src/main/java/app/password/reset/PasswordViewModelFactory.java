package app.password.reset;

import androidx.lifecycle.ViewModel;
import n.s.d0;

import app.api.repository.PasswordRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that returns a PasswordViewModel with the given repository for any requested class.
 */
public final class PasswordViewModelFactory extends d0.d {

    public PasswordViewModelFactory(PasswordRepository repository) {
        this.repository = repository;
    }

    public final PasswordRepository repository;

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T)new PasswordViewModel(repository);
    }
}
