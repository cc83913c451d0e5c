/*
 * Holds the repository the fragment uses to request useful links, and the entities LiveData that
 * UsefulLinksCallback fills and LinksLoadObserver reads.
 */
package app.ui.usefullinks;

import br.com.garlebex.roadcardapp.data.model.Entity;

import java.util.List;


import app.ui.base.DriverInfoViewModel;
import app.api.repository.DriverRepository;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

/**
 *
 * @param driverRepository Repository to useful phones workflow requests.
 */
public final class UsefulLinksViewModel extends DriverInfoViewModel {
    public final DriverRepository driverRepository;
    public final MutableLiveData<List<Entity>> entities;

    public UsefulLinksViewModel(DriverRepository driverRepository) {
        Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
        this.driverRepository = driverRepository;
        // Starts with no value, so observers are not called until the request's callback posts a
        // list or null.
        this.entities = new MutableLiveData<>();
    }
}
