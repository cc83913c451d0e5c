package app.redemption.transfer;

import androidx.lifecycle.ViewModel;
import n.s.d0;

import app.api.repository.PaymentService;

import r.r.c.j;

/**
 * Always returns a RedemptionViewModel built with this factory's PaymentService, whatever class is
 * requested.
 */
public final class RedemptionViewModelFactory extends d0.d {
    public final PaymentService financialRepository;

    public RedemptionViewModelFactory(PaymentService paymentService) {
        j.e(paymentService, "financialRepository");
        this.financialRepository = paymentService;
    }

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        j.e(modelClass, "modelClass");
        return (T) new RedemptionViewModel(this.financialRepository);
    }
}
