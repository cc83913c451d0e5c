/*
 * Lets a ViewModelProvider build a DriverViewModel that holds a DriverRepository, which the
 * default no-argument factory cannot supply.
 */
package app.driver.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;

/**
 * Factory para DriverViewModel
 */
public final class BankDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final DriverRepository repository;

    /**
     * Construtor padrão
     *
     * @param driverRepository Repositório de informação do motorista
     */
    public BankDetailViewModelFactory(DriverRepository driverRepository) {
        super();
        this.repository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and every request returns a DriverViewModel. Asking for any other
        // class fails with a ClassCastException where the result is used.
        return (T) new DriverViewModel(this.repository);
    }
}
