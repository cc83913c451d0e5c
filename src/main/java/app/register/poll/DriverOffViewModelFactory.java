package app.register.poll;

import app.api.repository.DriverRemovalService;

import n.s.c0;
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
    public <T extends c0> T a(Class<T> modelClass) {
        return (T) new DriverOffViewModel(repository);
    }
}
