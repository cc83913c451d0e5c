/*
 * Holds the repository given at construction and a countData LiveData that starts with no value.
 * DriverOffCallback fills countData and the inherited error value.
 */
package app.register.poll;

import app.api.repository.DriverRemovalService;
import app.ui.base.DriverInfoViewModel;
import androidx.lifecycle.MutableLiveData;


public final class DriverOffViewModel extends DriverInfoViewModel {

    public final DriverRemovalService repository;
    public final MutableLiveData<Integer> countData;

    public DriverOffViewModel(DriverRemovalService driverOffRepository) {
        super();
        repository = driverOffRepository;
        countData = new MutableLiveData<>();
    }
}
