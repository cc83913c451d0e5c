/*
 * Supplies RedemptionViewModel instances to the ViewModel provider, passing each one the
 * PaymentService given at construction.
 */
package app.redemption.transfer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.PaymentService;

import kotlin.jvm.internal.Intrinsics;

public final class RedemptionViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PaymentService financialRepository;

    public RedemptionViewModelFactory(PaymentService paymentService) {
        Intrinsics.checkNotNullParameter(paymentService, "financialRepository");
        this.financialRepository = paymentService;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only checked for null; every request gets a new RedemptionViewModel cast
        // to T, so this factory serves only that class.
        return (T) new RedemptionViewModel(this.financialRepository);
    }
}
