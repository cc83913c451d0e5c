package app.cep;

import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;

import br.com.garlebex.roadcardapp.data.model.Address;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import n.s.t_2;

/**
 * State for the driver registration form: per-field validity flags, the address lookup paired with
 * an Integer, and midDriverResult, which DriverStatusCheckCallback fills.
 */
public final class DriverRegisterViewModel extends DriverInfoViewModel {
    public final DriverRepository driverRepository;
    public final t_2<r.f_2<Address, Integer>> addressResult;
    public final t_2<Boolean> cepValid;
    public final t_2<Boolean> numberValid;
    public final t_2<Boolean> nameValid;
    public final t_2<Boolean> phoneValid;
    public final t_2<Boolean> emailValid;
    public final t_2<Boolean> saveDone;
    public final t_2<MidDriver> midDriverResult;

    public DriverRegisterViewModel(DriverRepository driverRepository) {
        this.driverRepository = driverRepository;
        this.addressResult = new t_2<>();
        this.cepValid = new t_2<>();
        this.numberValid = new t_2<>();
        this.nameValid = new t_2<>();
        this.phoneValid = new t_2<>();
        this.emailValid = new t_2<>();
        this.saveDone = new t_2<>();
        this.midDriverResult = new t_2<>();
    }
}
