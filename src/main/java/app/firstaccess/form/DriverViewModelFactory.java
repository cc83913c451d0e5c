package app.firstaccess.form;

import app.api.repository.DriverRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every request yields a FirstAccessViewModel over driverRepository, regardless of modelClass.
 */
public final class DriverViewModelFactory extends n.s.d0.d {

    @Override
    public <T extends androidx.lifecycle.ViewModel> T a(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) (new FirstAccessViewModel(driverRepository));
    }

    public DriverViewModelFactory(DriverRepository driverRepository) {
        super();
        Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
        this.driverRepository = driverRepository;
    }

    public final DriverRepository driverRepository;
}
