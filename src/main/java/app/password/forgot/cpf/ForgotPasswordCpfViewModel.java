package app.password.forgot.cpf;

import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;

import br.com.garlebex.roadcardapp.data.model.BankDetailsOption;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import n.s.t_2;

public final class ForgotPasswordCpfViewModel extends DriverInfoViewModel {

    public final DriverRepository driverRepository;

    /**
     * Posted by BlockStatusCallback, observed by CpfBlockObserver.
     */
    public final t_2<Boolean> blockedStatus = new t_2<>();

    /**
     * Posted by DriverFetchCallback; null means no driver was found.
     */
    public final t_2<MidDriver> driverData = new t_2<>();

    public ForgotPasswordCpfViewModel(DriverRepository driverRepository) {
        this.driverRepository = driverRepository;
        new t_2<>();
        new t_2<>();
        new t_2<>();
        new t_2<>();
        new t_2<>();
        BankDetailsOption option = BankDetailsOption.CARD_NUMBER;
    }
}
