/*
 * Lets the lifecycle library build a LoginViewModel from the five dependencies given to this
 * factory's constructor, which a plain no-argument NewInstanceFactory cannot supply.
 */
package app.driver.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;
import app.api.repository.IpRepository;
import app.menu.DocumentsCache;
import app.lantelin.TelariscoLocalStore;
import app.password.forgot.support.BlockedCpfStore;

public final class LoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final DriverRepository driverRepository;
    public final TelariscoLocalStore driverModel;
    public final DocumentsCache documentsModel;
    public final BlockedCpfStore forgotPasswordModel;
    public final IpRepository ipRepository;

    public LoginViewModelFactory(DriverRepository driverRepository2, TelariscoLocalStore driverModel2, DocumentsCache documentsModel2, BlockedCpfStore forgotPasswordModel2, IpRepository ipRepository2) {
        super();
        this.driverRepository = driverRepository2;
        this.driverModel = driverModel2;
        this.documentsModel = documentsModel2;
        this.forgotPasswordModel = forgotPasswordModel2;
        this.ipRepository = ipRepository2;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted: each call builds a new LoginViewModel that shares the same
        // five dependency instances.
        return (T) new LoginViewModel(this.driverRepository, this.driverModel, this.documentsModel, this.forgotPasswordModel, this.ipRepository);
    }
}
