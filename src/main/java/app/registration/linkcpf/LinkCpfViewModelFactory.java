package app.registration.linkcpf;

import androidx.lifecycle.ViewModel;
import n.s.d0;

import app.api.repository.DriverRepository;

/**
 * Each call builds a new LinkCpfViewModel sharing the one repository given here.
 */
public final class LinkCpfViewModelFactory extends d0.d {

    public final DriverRepository repository;

    public LinkCpfViewModelFactory(DriverRepository driverRepository) {
        this.repository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return (T) new LinkCpfViewModel(repository);
    }
}
