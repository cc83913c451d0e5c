/*
 * Supplies the ViewModelProvider with a DriverExtractViewModel built from the payment service and
 * local data store given at construction. Both are null-checked once in the constructor and reused
 * for every model the factory creates.
 */
package app.financialtransactions.viewmodel;

import app.api.repository.PaymentService;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialTransactionViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PaymentService financialRepository;
    public final LocalDataStore financialTransactionModel;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked, so whatever class is requested, the result is a new
        // DriverExtractViewModel cast to T; callers must ask for that class or the cast fails
        // where the result is used.
        return (T) (new DriverExtractViewModel(this.financialRepository, this.financialTransactionModel));
    }

    public FinancialTransactionViewModelFactory(PaymentService financialRepository, LocalDataStore financialTransactionModel) {
        Intrinsics.checkNotNullParameter(financialRepository, "financialRepository");
        Intrinsics.checkNotNullParameter(financialTransactionModel, "financialTransactionModel");

        this.financialRepository = financialRepository;
        this.financialTransactionModel = financialTransactionModel;
    }
}
