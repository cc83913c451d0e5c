/*
 * Driver form view model extended with a DriverRepository and a paymentResponse LiveData, which
 * PaymentResponseCallback fills with a response body or null.
 */
package app.ui.documents.listeners;

import br.com.garlebex.roadcardapp.data.network.response.PaymentLantelinResponse;

import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;


public final class PaymentViewModel extends DriverInfoViewModel {
    public final DriverRepository driverRepository;
    /**
     * Starts with no value, so observers are called only after the first write.
     */
    public final MutableLiveData<PaymentLantelinResponse> paymentResponse = new MutableLiveData<>();

    public PaymentViewModel(DriverRepository driverRepository) {
        Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
        this.driverRepository = driverRepository;
    }
}
