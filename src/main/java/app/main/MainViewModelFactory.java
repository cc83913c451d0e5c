/*
 * Builds a MainViewModel from the version and driver repositories given to the constructor, so the
 * lifecycle library can create one without a no-argument constructor.
 */
package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;
import app.api.repository.VersionRepository;

public final class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final VersionRepository versionControlRepository;
    public final DriverRepository driverRepository;

    public MainViewModelFactory(VersionRepository versionControlRepository2, DriverRepository driverRepository2) {
        super();
        this.versionControlRepository = versionControlRepository2;
        this.driverRepository = driverRepository2;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted; each call returns a new MainViewModel.
        return (T) new MainViewModel(this.versionControlRepository, this.driverRepository);
    }
}
