package app.cep;

import app.api.repository.DriverRepository;

import androidx.lifecycle.ViewModel;
import n.s.d0;

/**
 * Ignores modelClass and always builds a StepOneViewModel.
 */
public final class StepOneViewModelFactory extends d0.d
{
    public final DriverRepository driverRepository;

    public StepOneViewModelFactory(DriverRepository driverRepository)
    {
        this.driverRepository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass)
    {
        T t1 = (T) new StepOneViewModel(driverRepository);
        return t1;
    }
}
