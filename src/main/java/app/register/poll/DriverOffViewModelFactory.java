package app.register.poll;

import app.api.repository.DriverRemovalService;

import androidx.lifecycle.ViewModel;
import n.s.d0;

public final class DriverOffViewModelFactory extends d0.d {

    public final DriverRemovalService repository;

    public DriverOffViewModelFactory(DriverRemovalService driverOffRepository) {
        super();
        repository = driverOffRepository;
    }

    /**
     * modelClass is ignored. Every call builds a new DriverOffViewModel on the factory's shared
     * repository.
     */
    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return (T) new DriverOffViewModel(repository);
    }
}
