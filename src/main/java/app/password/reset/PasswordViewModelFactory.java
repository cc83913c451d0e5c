/*
 * Builds PasswordViewModel instances around the repository given at construction. create returns a
 * new PasswordViewModel for any requested class, cast unchecked to T.
 */
package app.password.reset;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.PasswordRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public PasswordViewModelFactory(PasswordRepository repository) {
        this.repository = repository;
    }

    public final PasswordRepository repository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T)new PasswordViewModel(repository);
    }
}
