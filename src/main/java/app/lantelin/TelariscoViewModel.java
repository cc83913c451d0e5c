/*
 * Holds the lantelin screen's data sources and LiveData. TelariscoViewModelFactory supplies the
 * repository and TelariscoLocalStore. TelariscoStatusCallback and DownloadFallbackAction write the
 * two MutableLiveData fields, and the fragment's observers read them.
 */
package app.lantelin;

import br.com.garlebex.roadcardapp.data.model.DriverStatus;

import java.util.HashMap;


import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

/**
 * The view model holding the driver status and error live data of the lantelin screen.
 */
public final class TelariscoViewModel extends DriverInfoViewModel {
    public final DriverRepository driverRepository;
    public final TelariscoLocalStore model;
    /**
     * Each posted map has one entry, keyed true for a server status or false for a stored one. The
     * value in that entry may be null.
     */
    public final MutableLiveData<HashMap<Boolean, DriverStatus>> statusLiveData;
    public final MutableLiveData<Throwable> errorLiveData;

    public TelariscoViewModel(DriverRepository driverRepository, TelariscoLocalStore model) {
        Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
        Intrinsics.checkNotNullParameter(model, "model");
        this.driverRepository = driverRepository;
        this.model = model;
        errorLiveData = new MutableLiveData<>();
        statusLiveData = new MutableLiveData<>();
    }
}
