/*
 * View model factory that builds PaymentViewModel instances around the single DriverRepository
 * given at construction.
 */
package app.ui.documents.listeners;

import androidx.lifecycle.ViewModel;

import app.api.repository.DriverRepository;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;

public final class PaymentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final DriverRepository driverRepository;

    public PaymentViewModelFactory(DriverRepository driverRepository) {
        Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
        this.driverRepository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is not checked. Any class yields a PaymentViewModel, so the factory
        // suits only requests for that type.
        return (T) new PaymentViewModel(this.driverRepository);
    }
}
