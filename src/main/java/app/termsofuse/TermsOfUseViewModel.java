package app.termsofuse;

import androidx.lifecycle.ViewModel;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.TermsOfUseButtonsEnum;

import app.api.repository.DriverRepository;
import n.s.t_2;

public final class TermsOfUseViewModel extends ViewModel {

    public final DriverRepository repository;
    public final t_2<TermsOfUseButtonsEnum> buttonsLiveData;
    public final t_2<MidDriver> driverLiveData;
    public final t_2<Throwable> errorLiveData;

    public TermsOfUseViewModel(DriverRepository driverRepository) {
        super();
        this.repository = driverRepository;
        this.buttonsLiveData = new t_2<>();
        this.driverLiveData = new t_2<>();
        this.errorLiveData = new t_2<>();
    }
}
