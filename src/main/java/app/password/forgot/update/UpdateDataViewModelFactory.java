/*
 * Builds UpdateDataViewModel instances around the single repository given at construction, which
 * lets the view model take a constructor argument. create ignores the requested class and always
 * returns an UpdateDataViewModel, cast unchecked to T.
 */
package app.password.forgot.update;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.RegisterAndUpdateRepository;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDataViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public UpdateDataViewModelFactory(RegisterAndUpdateRepository registerAndUpdateRepository) {
        this.repository = registerAndUpdateRepository;
    }

    public final RegisterAndUpdateRepository repository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new UpdateDataViewModel(repository);
    }
}
