package app.cep;

import app.api.repository.DriverRepository;

import androidx.lifecycle.ViewModel;
import n.s.d0;

/**
 * Ignores modelClass and always builds a DriverRegisterViewModel, so ask only for that class.
 */
public final class DriverRegisterViewModelFactory extends d0.d
{
    public final DriverRepository driverRepository;

    public DriverRegisterViewModelFactory(DriverRepository driverRepository)
    {
        this.driverRepository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass)
    {
        T t1 = (T) new DriverRegisterViewModel(driverRepository);
        return t1;
    }
}
