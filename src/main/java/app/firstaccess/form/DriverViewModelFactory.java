package app.firstaccess.form;

import app.api.repository.DriverRepository;

/**
 * Every request yields a FirstAccessViewModel over driverRepository, regardless of modelClass.
 */
public final class DriverViewModelFactory extends n.s.d0.d {

    @Override
    public <T extends androidx.lifecycle.ViewModel> T a(Class<T> modelClass) {
        r.r.c.j.e(modelClass, "modelClass");
        return (T) (new FirstAccessViewModel(driverRepository));
    }

    public DriverViewModelFactory(DriverRepository driverRepository) {
        super();
        r.r.c.j.e(driverRepository, "driverRepository");
        this.driverRepository = driverRepository;
    }

    public final DriverRepository driverRepository;
}
