/*
 * Creates the useful-links view model with the repository given to this factory.
 */
package app.ui.usefullinks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory to useful phones feature control views.
 *
 * @param driverRepository Repository to useful phones workflow requests.
 */
public final class UsefulLinksViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final DriverRepository driverRepository;

    public UsefulLinksViewModelFactory(DriverRepository driverRepository) {
        Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
        this.driverRepository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked, never compared, so every request yields a
        // UsefulLinksViewModel. The cast holds only when that class is asked for, as the fragment
        // does.
        return (T) new UsefulLinksViewModel(driverRepository);
    }
}
