/*
 * Supplies TelariscoViewModel to a ViewModelProvider and passes the same repository and local
 * store to every instance it creates.
 */
package app.lantelin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that creates the lantelin view model with its remote and local storages.
 */
public final class TelariscoViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final DriverRepository driverRepository;
    public final TelariscoLocalStore lantelinModel;

    public TelariscoViewModelFactory(DriverRepository driverRepository, TelariscoLocalStore lantelinModel) {
        Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
        Intrinsics.checkNotNullParameter(lantelinModel, "lantelinModel");
        this.driverRepository = driverRepository;
        this.lantelinModel = lantelinModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked. Each call returns a new TelariscoViewModel cast to T,
        // so the factory serves only requests for that class.
        return (T) new TelariscoViewModel(driverRepository, lantelinModel);
    }
}
