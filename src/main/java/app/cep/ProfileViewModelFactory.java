/*
 * Creates ProfileViewModel instances from the four dependencies it was given and hands the same
 * objects to every model it builds.
 */
package app.cep;

import app.api.repository.DriverRepository;
import app.api.repository.RegisterAndUpdateRepository;
import app.menu.DocumentsCache;
import app.lantelin.TelariscoLocalStore;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory
{
    public final DriverRepository driverRepository;
    public final RegisterAndUpdateRepository registerRepository;
    /**
     * Passed to the constructor's modelProfile parameter, this is the DocumentsCache that
     * saveLastDownload writes documents into.
     */
    public final DocumentsCache model;
    public final TelariscoLocalStore modelLantelin;

    public ProfileViewModelFactory(DriverRepository driverRepository, RegisterAndUpdateRepository registerAndUpdateRepository, DocumentsCache model, TelariscoLocalStore modelLantelin)
    {
        this.driverRepository = driverRepository;
        this.registerRepository = registerAndUpdateRepository;
        this.model = model;
        this.modelLantelin = modelLantelin;

    }

    /**
     * modelClass is not checked, and the unchecked cast makes a request for another ViewModel type
     * fail with ClassCastException at the caller.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        T t1 = (T) new ProfileViewModel(driverRepository, registerRepository, model, modelLantelin);
        return t1;
    }
}
