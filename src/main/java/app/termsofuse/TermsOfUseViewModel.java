/*
 * Holds the terms screen's state: the repository used for the driver lookup, and three LiveData
 * streams for the button layout, the fetched driver and lookup errors. None of the streams starts
 * with a value, so observers are called only after something is set.
 */
package app.termsofuse;

import androidx.lifecycle.ViewModel;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.TermsOfUseButtonsEnum;

import app.api.repository.DriverRepository;
import androidx.lifecycle.MutableLiveData;

public final class TermsOfUseViewModel extends ViewModel {

    public final DriverRepository repository;
    public final MutableLiveData<TermsOfUseButtonsEnum> buttonsLiveData;
    public final MutableLiveData<MidDriver> driverLiveData;
    public final MutableLiveData<Throwable> errorLiveData;

    public TermsOfUseViewModel(DriverRepository driverRepository) {
        super();
        this.repository = driverRepository;
        this.buttonsLiveData = new MutableLiveData<>();
        this.driverLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
    }
}
