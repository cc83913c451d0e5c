/*
 * Hands the ViewModelProvider a FirstAccessViewModel built around the driver repository given at
 * construction, whatever model class is requested.
 */
package app.firstaccess.form;

import app.api.repository.DriverRepository;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;

public final class DriverViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Because of the unchecked cast, requesting any class other than FirstAccessViewModel
        // fails only when the result is used as T.
        return (T) (new FirstAccessViewModel(driverRepository));
    }

    public DriverViewModelFactory(DriverRepository driverRepository) {
        super();
        Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
        this.driverRepository = driverRepository;
    }

    public final DriverRepository driverRepository;
}
