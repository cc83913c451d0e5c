/*
 * Holds the main screen's shared state: the version-check and driver-status results set by
 * VersionCallback and DriverStatusCallback, a click counter that ResetCounterTimer resets to 0,
 * the countdown text it writes, and a skip counter. Both counters start at 0 and timerText starts
 * empty; the two repositories are exposed for making requests.
 */
package app.main;

import androidx.lifecycle.MutableLiveData;

import br.com.garlebex.roadcardapp.data.network.response.DriverStatusResponse;
import br.com.garlebex.roadcardapp.data.network.response.SendVersionResponse;

import app.api.repository.DriverRepository;
import app.api.repository.VersionRepository;
import app.ui.base.DriverInfoViewModel;

public final class MainViewModel extends DriverInfoViewModel {
    public final VersionRepository versionControlRepository;
    public final DriverRepository driverRepository;
    public final MutableLiveData<SendVersionResponse> versionLiveData;
    public final MutableLiveData<DriverStatusResponse> driverStatusLiveData;
    public final MutableLiveData<Integer> clickCounterLiveData;
    /**
     * Two-digit seconds left in the reset countdown, for example "07"; it is empty before the
     * first tick and after the countdown finishes.
     */
    public String timerText;
    public MutableLiveData<Integer> skipCounterLiveData;

    public MainViewModel(VersionRepository versionControlRepository2, DriverRepository driverRepository2) {
        super();
        this.versionControlRepository = versionControlRepository2;
        this.driverRepository = driverRepository2;
        this.versionLiveData = new MutableLiveData<>();
        this.driverStatusLiveData = new MutableLiveData<>();
        this.clickCounterLiveData = new MutableLiveData<>(0);
        this.timerText = "";
        this.skipCounterLiveData = new MutableLiveData<>(0);
    }
}
