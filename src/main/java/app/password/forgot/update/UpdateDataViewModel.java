/*
 * Holds the state for changing a driver's email or phone during password recovery. It keeps the
 * repository used for the requests, plus live data for the country code list, a busy flag, and the
 * driver that the email and phone callbacks post after each reply.
 */
package app.password.forgot.update;

import br.com.garlebex.roadcardapp.data.model.CountryCode;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import java.util.List;


import app.api.repository.RegisterAndUpdateRepository;
import app.ui.base.DriverInfoViewModel;
import androidx.lifecycle.MutableLiveData;

public final class UpdateDataViewModel extends DriverInfoViewModel {

    public UpdateDataViewModel(RegisterAndUpdateRepository registerAndUpdateRepository) {
        this.repository = registerAndUpdateRepository;
    }

    public final RegisterAndUpdateRepository repository;
    public final MutableLiveData<List<CountryCode>> countryCodes = new MutableLiveData<>();
    public final MutableLiveData<Boolean> busy = new MutableLiveData<>();
    public final MutableLiveData<MidDriver> midDriver = new MutableLiveData<>();
}
