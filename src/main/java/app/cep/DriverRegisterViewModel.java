/*
 * Holds the observable state of the driver registration form: one LiveData per field check, an
 * address result, a save flag and a driver result. Each starts empty, so observers see nothing
 * until a value is set. DriverStatusCheckCallback writes midDriverResult once its status call
 * ends. The repository is kept for requests made against this model.
 */
package app.cep;

import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;

import br.com.garlebex.roadcardapp.data.model.Address;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import androidx.lifecycle.MutableLiveData;


public final class DriverRegisterViewModel extends DriverInfoViewModel {
    public final DriverRepository driverRepository;
    public final MutableLiveData<r.f_2<Address, Integer>> addressResult;
    public final MutableLiveData<Boolean> cepValid;
    public final MutableLiveData<Boolean> numberValid;
    public final MutableLiveData<Boolean> nameValid;
    public final MutableLiveData<Boolean> phoneValid;
    public final MutableLiveData<Boolean> emailValid;
    public final MutableLiveData<Boolean> saveDone;
    /**
     * Receives the MidDriver from DriverStatusCheckCallback on both success and failure, so an
     * observer gets a driver back either way.
     */
    public final MutableLiveData<MidDriver> midDriverResult;

    public DriverRegisterViewModel(DriverRepository driverRepository) {
        this.driverRepository = driverRepository;
        this.addressResult = new MutableLiveData<>();
        this.cepValid = new MutableLiveData<>();
        this.numberValid = new MutableLiveData<>();
        this.nameValid = new MutableLiveData<>();
        this.phoneValid = new MutableLiveData<>();
        this.emailValid = new MutableLiveData<>();
        this.saveDone = new MutableLiveData<>();
        this.midDriverResult = new MutableLiveData<>();
    }
}
