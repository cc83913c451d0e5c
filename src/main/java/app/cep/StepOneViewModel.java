/*
 * Holds step one of driver registration: flags for loading and field checks, the current
 * MidDriver, and LiveData for a loaded and a saved driver. It also builds Phone values from
 * entered text.
 */
package app.cep;

import app.api.repository.DriverRepository;
import app.util.text.DocumentTextKt;
import app.ui.base.DriverInfoViewModel;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.data.model.PhoneType;

import java.util.List;
import androidx.lifecycle.MutableLiveData;


public final class StepOneViewModel extends DriverInfoViewModel
{
    public final DriverRepository driverRepository;
    /**
     * Written by StepOneDriverCallback together with midDriverSaved, and becomes null when a reply
     * has no body.
     */
    public MidDriver midDriver;
    public final MutableLiveData<Boolean> loadingFlag, cepFlag, numberFlag, nameFlag;
    public final MutableLiveData<MidDriver> midDriverLive, midDriverSaved;

    public StepOneViewModel(DriverRepository driverRepository)
    {
        this.driverRepository = driverRepository;
        this.loadingFlag = new MutableLiveData<>();
        this.cepFlag = new MutableLiveData<>();
        this.numberFlag = new MutableLiveData<>();
        this.nameFlag = new MutableLiveData<>();
        this.midDriverLive = new MutableLiveData<>();
        this.midDriverSaved = new MutableLiveData<>();
    }

    /**
     * Takes entries 0 and 1 of the list r.w.e.I returns for phone and the separator " ", strips
     * phone formatting from each, and passes them with phoneType's value to Phone. A list with
     * fewer than two entries makes get(1) throw IndexOutOfBoundsException.
     */
    public final Phone buildPhone(String phone, PhoneType phoneType)
    {
        List strs1 = r.w.e.I(phone, new String[]{" "}, false, 0, 6);
        String part1 = DocumentTextKt.stripPhoneFormatting((String) strs1.get(0));
        String part2 = DocumentTextKt.stripPhoneFormatting((String) strs1.get(1));
        return new Phone(part1, part2, phoneType.getValue());
    }
}
