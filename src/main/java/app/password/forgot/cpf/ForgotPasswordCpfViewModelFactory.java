/*
 * Builds ForgotPasswordCpfViewModel with the DriverRepository given to the factory.
 */
package app.password.forgot.cpf;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;

public final class ForgotPasswordCpfViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final DriverRepository driverRepository;

    public ForgotPasswordCpfViewModelFactory(DriverRepository driverRepository) {
        this.driverRepository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // cls is ignored, so every request gets this view model; asking for another type fails
        // with ClassCastException where the result is used.
        return (T) new ForgotPasswordCpfViewModel(this.driverRepository);
    }
}
