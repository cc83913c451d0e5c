/*
 * Builds DriverRegisterViewModel instances around one shared DriverRepository for the
 * ViewModelProvider.
 */
package app.cep;

import app.api.repository.DriverRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DriverRegisterViewModelFactory extends ViewModelProvider.NewInstanceFactory
{
    public final DriverRepository driverRepository;

    public DriverRegisterViewModelFactory(DriverRepository driverRepository)
    {
        this.driverRepository = driverRepository;
    }

    /**
     * modelClass is ignored, and the unchecked cast means a request for any other class fails with
     * ClassCastException where the caller uses the result.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        T t1 = (T) new DriverRegisterViewModel(driverRepository);
        return t1;
    }
}
