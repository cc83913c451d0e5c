package app.token;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;
import app.api.repository.IpRepository;

/**
 * Supplies TokenViewModel's two repositories, because the default NewInstanceFactory can only call
 * a no-argument constructor.
 */
public final class TokenViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final DriverRepository driverRepository;
    public final IpRepository ipRepository;

    public TokenViewModelFactory(DriverRepository driverRepository, IpRepository ipRepository) {
        super();
        this.driverRepository = driverRepository;
        this.ipRepository = ipRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked: every request returns a TokenViewModel.
        return (T) new TokenViewModel(this.driverRepository, this.ipRepository);
    }
}
