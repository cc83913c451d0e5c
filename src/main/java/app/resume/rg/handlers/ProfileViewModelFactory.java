/*
 * Builds ProfileViewModel instances for ViewModelProvider, holding the three dependencies and
 * passing them to each new view model.
 */
package app.resume.rg.handlers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;
import app.menu.DocumentsCache;
import app.lantelin.TelariscoLocalStore;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unchecked")
public final class ProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final DriverRepository driverRepository;
    public final DocumentsCache profileModel;
    public final TelariscoLocalStore lantelinModel;

    public ProfileViewModelFactory(@NotNull DriverRepository driverRepository,
                                   @NotNull DocumentsCache modelProfile,
                                   @NotNull TelariscoLocalStore modelLantelin) {
        this.driverRepository = driverRepository;
        this.profileModel = modelProfile;
        this.lantelinModel = modelLantelin;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored: a ProfileViewModel is returned for any request, so asking this
        // factory for another type fails with ClassCastException where the result is used.
        return (T) new ProfileViewModel(driverRepository, profileModel, lantelinModel);
    }
}
