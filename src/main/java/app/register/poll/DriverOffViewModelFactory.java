/*
 * ViewModel factory that hands its repository to a new DriverOffViewModel. create ignores the
 * requested class and always builds that type, cast unchecked to T.
 */
package app.register.poll;

import app.api.repository.DriverRemovalService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DriverOffViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final DriverRemovalService repository;

    public DriverOffViewModelFactory(DriverRemovalService driverOffRepository) {
        super();
        repository = driverOffRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DriverOffViewModel(repository);
    }
}
