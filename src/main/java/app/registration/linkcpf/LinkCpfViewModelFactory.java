/*
 * Supplies the view model provider with LinkCpfViewModel instances built around the held
 * repository.
 */
package app.registration.linkcpf;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;

public final class LinkCpfViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final DriverRepository repository;

    public LinkCpfViewModelFactory(DriverRepository driverRepository) {
        this.repository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so requesting any other ViewModel type fails with
        // ClassCastException where the result is used.
        return (T) new LinkCpfViewModel(repository);
    }
}
