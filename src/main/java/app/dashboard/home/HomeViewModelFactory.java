/*
 * Builds the home screen's HomeViewModel for the ViewModelProvider. It holds the seven
 * repositories and stores the model needs and passes them on in a fixed order. Each dependency is
 * checked for null in the constructor, so a missing one fails when the factory is built and not
 * later, when a model is requested.
 */
package app.dashboard.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.BannerService;
import app.api.repository.DriverRepository;
import app.api.repository.NotificationRepository;
import app.api.repository.PaymentService;
import app.financialtransactions.viewmodel.LocalDataStore;
import app.lantelin.TelariscoLocalStore;
import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * These fields are only held to be passed on. Every HomeViewModel this factory creates
     * receives the same instances, so they are shared between models and not built per model.
     */
    public final BannerService bannerRepository;
    public final BannerCacheRepository bannerModel;
    public final DriverRepository driverRepository;
    public final PaymentService financialRepository;
    public final LocalDataStore fragmentViewModel;
    public final NotificationRepository notificationsRepository;
    public final TelariscoLocalStore lantelinModel;

    public HomeViewModelFactory(DriverRepository driverRepository, BannerService bannerRepository, NotificationRepository notificationsRepository, PaymentService financialRepository, LocalDataStore fragmentViewModel, TelariscoLocalStore lantelinModel, BannerCacheRepository bannerModel) {
        Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
        Intrinsics.checkNotNullParameter(bannerRepository, "bannerRepository");
        Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");
        Intrinsics.checkNotNullParameter(financialRepository, "financialRepository");
        Intrinsics.checkNotNullParameter(fragmentViewModel, "fragmentViewModel");
        Intrinsics.checkNotNullParameter(lantelinModel, "lantelinModel");
        Intrinsics.checkNotNullParameter(bannerModel, "bannerModel");
        this.driverRepository = driverRepository;
        this.bannerRepository = bannerRepository;
        this.notificationsRepository = notificationsRepository;
        this.financialRepository = financialRepository;
        this.fragmentViewModel = fragmentViewModel;
        this.lantelinModel = lantelinModel;
        this.bannerModel = bannerModel;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is checked for null and otherwise ignored. A HomeViewModel comes
        // back through an unchecked cast whatever class was asked for, so this factory only serves
        // requests for HomeViewModel.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The argument order follows the factory constructor. Adding a dependency means changing
        // the field list, the constructor and this call together.
        return (T)new HomeViewModel(this.driverRepository, this.bannerRepository, this.notificationsRepository, this.financialRepository, this.fragmentViewModel, this.lantelinModel, this.bannerModel);
    }
}
