/*
 * Builds TermsOfUseViewModel around a given DriverRepository, because the view model has no
 * no-argument constructor for the default factory to use.
 */
package app.termsofuse;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;

public final class TermsOfUseViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final DriverRepository repository;

    public TermsOfUseViewModelFactory(DriverRepository driverRepository) {
        super();
        this.repository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not read, so this factory should only be asked for TermsOfUseViewModel.
        return (T) new TermsOfUseViewModel(repository);
    }
}
