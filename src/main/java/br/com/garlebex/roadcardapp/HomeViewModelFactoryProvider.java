/*
 * Builds a HomeViewModelFactory in d from seven lookups on the argument's c() result. Each key is
 * a.a applied to the a field of a newly created token, with null as the second argument to b. Each
 * result is cast to the type the constructor expects at that position, so the order of lookups
 * must track the constructor's parameter order. Each call to d constructs a new factory.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.b0;
import i.a.a.f_2;
import i.a.a.k0.j;

import app.driver.mobile.core.BannerServiceToken1;
import app.driver.mobile.core.DriverRepositoryToken6;
import app.driver.mobile.core.LocalDataStoreToken2;
import app.driver.mobile.core.NotificationRepositoryToken1;
import app.driver.mobile.core.PaymentServiceToken3;
import app.api.repository.BannerService;
import app.api.repository.DriverRepository;
import app.api.repository.NotificationRepository;
import app.api.repository.PaymentService;
import app.dashboard.home.BannerCacheRepository;
import app.dashboard.home.HomeViewModelFactory;
import app.financialtransactions.viewmodel.LocalDataStore;
import app.lantelin.TelariscoLocalStore;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModelFactoryProvider extends k implements l {
    public static final HomeViewModelFactoryProvider INSTANCE = new HomeViewModelFactoryProvider();

    public HomeViewModelFactoryProvider() {
        super(1);
    }

    @Override
    public Object d(Object $this$provider) {
        j receiver = (j) $this$provider;
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        // Only the first lookup, for DriverRepository, uses this saved container; the other six
        // call receiver.c() again.
        f_2 container = receiver.c();

        b0 ref = new DriverRepositoryToken6();
        r.u.g[] properties = a.a_4;
        Intrinsics.checkParameterIsNotNull(ref, "ref");
        // Lookups run left to right: DriverRepository, BannerService, NotificationRepository,
        // PaymentService, LocalDataStore, then TelariscoLocalStore keyed through a
        // GenericServiceTypeRef and BannerCacheRepository keyed through a ProfileServiceTypeRef.
        // The first lookup or cast that throws stops the rest.
        return new HomeViewModelFactory((DriverRepository) container.b(a.a(ref.a), null), (BannerService) receiver.c().b(a.a(new BannerServiceToken1().a), null), (NotificationRepository) receiver.c().b(a.a(new NotificationRepositoryToken1().a), null), (PaymentService) receiver.c().b(a.a(new PaymentServiceToken3().a), null), (LocalDataStore) receiver.c().b(a.a(new LocalDataStoreToken2().a), null), (TelariscoLocalStore) receiver.c().b(a.a(new GenericServiceTypeRef().a), null), (BannerCacheRepository) receiver.c().b(a.a(new ProfileServiceTypeRef().a), null));
    }
}
