package app.password.forgot.update;

import br.com.garlebex.roadcardapp.data.model.CountryCode;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import java.util.List;

import n.s.t_2;

import app.api.repository.DriverRepository2;
import app.ui.base.DriverInfoViewModel;

/**
 * View model for updating a driver's email or phone. The update callbacks set midDriver to the
 * changed driver, or to null on an unsuccessful response.
 */
public final class UpdateDataViewModel extends DriverInfoViewModel {

    public UpdateDataViewModel(DriverRepository2 registerAndUpdateRepository) {
        this.repository = registerAndUpdateRepository;
    }

    public final DriverRepository2 repository;
    public final t_2<List<CountryCode>> countryCodes = new t_2<>();
    public final t_2<Boolean> busy = new t_2<>();
    public final t_2<MidDriver> midDriver = new t_2<>();
}
