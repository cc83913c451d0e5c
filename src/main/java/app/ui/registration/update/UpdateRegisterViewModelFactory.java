/*
 * Creates UpdateRegisterViewModel instances around a single shared DriverRepository.
 */
package app.ui.registration.update;

import app.api.repository.DriverRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class UpdateRegisterViewModelFactory extends ViewModelProvider.NewInstanceFactory
{
    public final DriverRepository driverRepository;

    public UpdateRegisterViewModelFactory(DriverRepository driverRepository)
    {
        this.driverRepository = driverRepository;
    }

    /**
     * modelClass is ignored and the result is cast unchecked, so requesting another ViewModel type
     * fails with ClassCastException at the caller.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        T t1 = (T) new UpdateRegisterViewModel(driverRepository);
        return t1;
    }
}
