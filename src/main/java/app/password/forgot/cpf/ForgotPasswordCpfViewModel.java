/*
 * View model for the CPF step of password recovery. It holds the DriverRepository used for the
 * lookups and two LiveData streams; error and clearDone are inherited from DriverInfoViewModel.
 */
package app.password.forgot.cpf;

import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;

import br.com.garlebex.roadcardapp.data.model.BankDetailsOption;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import androidx.lifecycle.MutableLiveData;


public final class ForgotPasswordCpfViewModel extends DriverInfoViewModel {

    public final DriverRepository driverRepository;

    /**
     * Set to true or false by BlockStatusCallback.
     */
    public final MutableLiveData<Boolean> blockedStatus = new MutableLiveData<>();

    /**
     * Set by DriverFetchCallback to the found driver, or to null when the response is unsuccessful
     * or empty.
     */
    public final MutableLiveData<MidDriver> driverData = new MutableLiveData<>();

    public ForgotPasswordCpfViewModel(DriverRepository driverRepository) {
        this.driverRepository = driverRepository;
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        BankDetailsOption option = BankDetailsOption.CARD_NUMBER;
    }
}
