package app.photo.confirm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository2;
import app.menu.DocumentsCache;

final public class RegisterViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final DriverRepository2 repository;
    public final DocumentsCache model;

    public RegisterViewModelFactory(DriverRepository2 registerAndUpdateRepository, DocumentsCache model) {
        super();
        this.repository = registerAndUpdateRepository;
        this.model = model;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored. Any requested class gets a new RegisterViewModel that shares this
        // factory's repository and cache.
        return (T) new RegisterViewModel(this.repository, this.model);
    }
}
