/*
 * Holds the driver screen's state as LiveData fields, which callbacks such as DriverFetchCallback
 * write and observers read, plus the repository used to reach driver data. Each LiveData starts
 * with no value, so observers see nothing until a callback sets one.
 */
package app.driver.viewmodel;

import br.com.garlebex.roadcardapp.data.model.BankDetailsOption;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import app.api.repository.DriverRepository;

import app.ui.base.DriverInfoViewModel;
import androidx.lifecycle.MutableLiveData;


public final class DriverViewModel extends DriverInfoViewModel {

    public final MutableLiveData<Boolean> driverSaved;
    public final MutableLiveData<Boolean> cnhChecked;
    public final MutableLiveData<Boolean> rgChecked;
    public final MutableLiveData<MidDriver> driverData;
    public final MutableLiveData<Throwable> errorData;
    public final MutableLiveData<Boolean> failureFlag;
    public BankDetailsOption bankDetailsOption;

    public final DriverRepository driverRepository;

    public DriverViewModel(DriverRepository driverRepository) {
        this.driverSaved = new MutableLiveData<>();
        this.cnhChecked = new MutableLiveData<>();
        this.rgChecked = new MutableLiveData<>();
        this.driverData = new MutableLiveData<>();
        this.errorData = new MutableLiveData<>();
        this.failureFlag = new MutableLiveData<>();
        // CARD_NUMBER is the starting bank-details option, kept until something reassigns this
        // public field.
        this.bankDetailsOption = BankDetailsOption.CARD_NUMBER;

        this.driverRepository = driverRepository;
    }

}
