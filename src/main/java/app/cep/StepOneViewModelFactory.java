/*
 * Supplies StepOneViewModel instances built around one DriverRepository.
 */
package app.cep;

import app.api.repository.DriverRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class StepOneViewModelFactory extends ViewModelProvider.NewInstanceFactory
{
    public final DriverRepository driverRepository;

    public StepOneViewModelFactory(DriverRepository driverRepository)
    {
        this.driverRepository = driverRepository;
    }

    /**
     * Whatever modelClass asks for, a StepOneViewModel is returned through an unchecked cast, so
     * another requested type fails with ClassCastException at the caller.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        T t1 = (T) new StepOneViewModel(driverRepository);
        return t1;
    }
}
