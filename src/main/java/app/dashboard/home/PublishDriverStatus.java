/*
 * UI-thread step of LoadDriverStatusAsync that publishes the stored driver status on driverStatus
 * under the FALSE key and then calls clearDone. The invoke argument is only null-checked, and the
 * captured viewModel is used instead.
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.model.DriverStatus;

import java.util.HashMap;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Publishes driver status data into the mutable live data.
 */
public final class PublishDriverStatus extends Lambda<Unit> implements Function1<HomeViewModel, Unit> {
    public final HomeViewModel viewModel;
    public final DriverStatus status;

    /**
     * Object constructor.
     *
     * @param viewModel view model
     * @param status driver status
     */
    public PublishDriverStatus(HomeViewModel viewModel, DriverStatus status) {
        super(1);
        this.viewModel = viewModel;
        this.status = status;
    }

    @Override
    public Unit invoke(HomeViewModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        HomeViewModel viewModel = this.viewModel;
        DriverStatus status = this.status;
        MutableLiveData<HashMap<Boolean, DriverStatus>> driverStatus = viewModel.driverStatus;
        HashMap<Boolean, DriverStatus> map = new HashMap<>();
        // FALSE marks a status from local storage, while DriverStatusCallback uses TRUE for one
        // that came over HTTP. A null status is published as it is.
        map.put(Boolean.FALSE, status);
        driverStatus.setValue(map);
        this.viewModel.clearDone();
        return Unit.INSTANCE;
    }
}
