/*
 * Carries the update-registration form state: the driver repository, a loading flag, one Boolean
 * LiveData per field check plus step, access and save flags, and the address lookup result.
 * DriverFetchCallback, DriverSaveCallback and CepResponseCallback receive this model and write
 * into it.
 */
package app.ui.registration.update;

import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;

import br.com.garlebex.roadcardapp.data.model.Address;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import androidx.lifecycle.MutableLiveData;


/**
 * The update form's state. midDriverResult is filled by DriverFetchCallback. midDriverData is
 * filled by DriverSaveCallback, where null means a refused or failed call.
 */
public final class UpdateRegisterViewModel extends DriverInfoViewModel
{
    public final DriverRepository driverRepository;
    public boolean loading;
    public final MutableLiveData<MidDriver> midDriverData;
    public final MutableLiveData<r.f_2<Address, Integer>> addressResult;
    /**
     * Created without a value, so getValue() returns null and observers are not called until
     * something sets it.
     */
    public final MutableLiveData<Boolean> cepValid, numberValid, nameValid, phoneValid, emailValid, documentValid, stepComplete;
    public final MutableLiveData<Boolean> accessAllowed, saveSuccess;
    public final MutableLiveData<MidDriver> midDriverResult;

    /**
     * Every LiveData starts empty, and nothing here reads or sets loading.
     */
    public UpdateRegisterViewModel(DriverRepository driverRepository)
    {
        this.driverRepository = driverRepository;
        midDriverData = new MutableLiveData<>();
        addressResult = new MutableLiveData<>();
        cepValid = new MutableLiveData<>();
        numberValid = new MutableLiveData<>();
        nameValid = new MutableLiveData<>();
        phoneValid = new MutableLiveData<>();
        emailValid = new MutableLiveData<>();
        documentValid = new MutableLiveData<>();
        stepComplete = new MutableLiveData<>();
        accessAllowed = new MutableLiveData<>();
        saveSuccess = new MutableLiveData<>();
        midDriverResult = new MutableLiveData<>();
    }

}
