package app.ui.registration.update;

import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;

import br.com.garlebex.roadcardapp.data.model.Address;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import n.s.t_2;

/**
 * The update form's state. midDriverResult is filled by DriverFetchCallback. midDriverData is
 * filled by DriverSaveCallback, where null means a 422 or a failed call.
 */
public final class UpdateRegisterViewModel extends DriverInfoViewModel
{
    public final DriverRepository driverRepository;
    /**
     * A plain field, not observable. Nothing here reads or sets it.
     */
    public boolean loading;
    public final t_2<MidDriver> midDriverData;
    public final t_2<r.f_2<Address, Integer>> addressResult;
    public final t_2<Boolean> cepValid, numberValid, nameValid, phoneValid, emailValid, documentValid, stepComplete;
    public final t_2<Boolean> accessAllowed, saveSuccess;
    public final t_2<MidDriver> midDriverResult;

    public UpdateRegisterViewModel(DriverRepository driverRepository)
    {
        this.driverRepository = driverRepository;
        midDriverData = new t_2<>();
        addressResult = new t_2<>();
        cepValid = new t_2<>();
        numberValid = new t_2<>();
        nameValid = new t_2<>();
        phoneValid = new t_2<>();
        emailValid = new t_2<>();
        documentValid = new t_2<>();
        stepComplete = new t_2<>();
        accessAllowed = new t_2<>();
        saveSuccess = new t_2<>();
        midDriverResult = new t_2<>();
    }

}
