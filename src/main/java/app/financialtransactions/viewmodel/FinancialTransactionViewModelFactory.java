package app.financialtransactions.viewmodel;

import app.api.repository.PaymentService;
import androidx.lifecycle.ViewModel;
import n.s.d0;

/**
 * Always creates a DriverExtractViewModel from the two dependencies given here, whatever
 * modelClass asks for, so callers must request a class that type can be cast to.
 */
public final class FinancialTransactionViewModelFactory extends d0.d {
    public final PaymentService financialRepository;
    public final LocalDataStore financialTransactionModel;

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        r.r.c.j.e(modelClass, "modelClass");
        return (T) (new DriverExtractViewModel(this.financialRepository, this.financialTransactionModel));
    }

    public FinancialTransactionViewModelFactory(PaymentService financialRepository, LocalDataStore financialTransactionModel) {
        r.r.c.j.e(financialRepository, "financialRepository");
        r.r.c.j.e(financialTransactionModel, "financialTransactionModel");

        this.financialRepository = financialRepository;
        this.financialTransactionModel = financialTransactionModel;
    }
}
