package app.lantelin;

import br.com.garlebex.roadcardapp.data.model.DriverStatus;

import java.util.HashMap;

import n.s.t_2;

import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The view model holding the driver status and error live data of the lantelin screen.
 */
public final class TelariscoViewModel extends DriverInfoViewModel {
    public final DriverRepository driverRepository;
    public final TelariscoLocalStore model;
    /**
     * Each map holds one entry: true for a server status, false for a stored one.
     */
    public final t_2<HashMap<Boolean, DriverStatus>> statusLiveData;
    /**
     * Errors are delivered separately, so the status map never carries a failure.
     */
    public final t_2<Throwable> errorLiveData;

    public TelariscoViewModel(DriverRepository driverRepository, TelariscoLocalStore model) {
        Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
        Intrinsics.checkNotNullParameter(model, "model");
        this.driverRepository = driverRepository;
        this.model = model;
        // Both live data objects start empty, and observers get nothing until a result or a
        // failure arrives.
        errorLiveData = new t_2<>();
        statusLiveData = new t_2<>();
    }
}
