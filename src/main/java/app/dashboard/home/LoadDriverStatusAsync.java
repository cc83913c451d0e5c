/*
 * Background task run by Anko's doAsync on a HomeViewModel. It reads the driver status from
 * lantelinModel off the main thread, then hands it to PublishDriverStatus on the UI thread, where
 * LiveData.setValue may be called.
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.model.DriverStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Fetches data in background thread.
 */
public final class LoadDriverStatusAsync extends Lambda<Unit> implements Function1<AnkoAsyncContext<HomeViewModel>, Unit> {
    public final HomeViewModel viewModel;

    public LoadDriverStatusAsync(HomeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<HomeViewModel> context) {
        Intrinsics.checkNotNullParameter(context, "$this$doAsync");
        // loadStatus runs on the worker thread, so a slow read does not hold up the UI.
        DriverStatus status = this.viewModel.lantelinModel.loadStatus();
        HomeViewModel viewModel = this.viewModel;
        AsyncKt.uiThread(context, new PublishDriverStatus(viewModel, status));
        return Unit.INSTANCE;
    }
}
