package app.driver.viewmodel;

import br.com.garlebex.roadcardapp.data.model.BankDetailsOption;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import app.api.repository.DriverRepository;

import app.ui.base.DriverInfoViewModel;

import n.s.t_2;

/**
 * View model for the driver screens.
 */
public final class DriverViewModel extends DriverInfoViewModel {

    /**
     * All result fields are final and created once in the constructor.
     */
    public final t_2<Boolean> driverSaved;
    public final t_2<Boolean> cnhChecked;
    public final t_2<Boolean> rgChecked;
    public final t_2<MidDriver> driverData;
    public final t_2<Throwable> errorData;
    public final t_2<Boolean> failureFlag;
    /**
     * This is the only mutable setting here. It starts as CARD_NUMBER.
     */
    public BankDetailsOption bankDetailsOption;

    public final DriverRepository driverRepository;

    public DriverViewModel(DriverRepository driverRepository) {
        this.driverSaved = new t_2<>();
        this.cnhChecked = new t_2<>();
        this.rgChecked = new t_2<>();
        this.driverData = new t_2<>();
        this.errorData = new t_2<>();
        this.failureFlag = new t_2<>();
        this.bankDetailsOption = BankDetailsOption.CARD_NUMBER;

        this.driverRepository = driverRepository;
    }

}
