package app.password.forgot.cpf;

import androidx.lifecycle.ViewModel;
import n.s.d0;

import app.api.repository.DriverRepository;

public final class ForgotPasswordCpfViewModelFactory extends d0.d {

    public final DriverRepository driverRepository;

    public ForgotPasswordCpfViewModelFactory(DriverRepository driverRepository) {
        this.driverRepository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T a(Class<T> cls) {
        // Every request gets a ForgotPasswordCpfViewModel built on the same repository, whatever
        // cls is.
        return (T) new ForgotPasswordCpfViewModel(this.driverRepository);
    }
}
