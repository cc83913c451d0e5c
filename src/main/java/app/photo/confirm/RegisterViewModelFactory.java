/*
 * Builds RegisterViewModel instances for the lifecycle ViewModelProvider, passing on the
 * repository and document cache it was given.
 */
package app.photo.confirm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.RegisterAndUpdateRepository;
import app.menu.DocumentsCache;

final public class RegisterViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final RegisterAndUpdateRepository repository;
    public final DocumentsCache model;

    public RegisterViewModelFactory(RegisterAndUpdateRepository registerAndUpdateRepository, DocumentsCache model) {
        super();
        this.repository = registerAndUpdateRepository;
        this.model = model;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always builds a RegisterViewModel, so the unchecked cast holds
        // only when RegisterViewModel or one of its supertypes is requested.
        return (T) new RegisterViewModel(this.repository, this.model);
    }
}
