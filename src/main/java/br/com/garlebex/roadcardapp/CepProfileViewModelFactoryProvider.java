package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.RegisterAndUpdateRepository;
import app.api.repository.DriverRepository;
import app.cep.ProfileViewModelFactory;
import app.driver.mobile.core.DocumentsCacheToken7;
import app.driver.mobile.core.DriverRepositoryToken22;
import app.lantelin.TelariscoLocalStore;
import app.menu.DocumentsCache;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new ProfileViewModelFactory of the CEP registration on every d call from four container lookups.
 */
public final class CepProfileViewModelFactoryProvider extends k<ProfileViewModelFactory> implements l<j<? extends Object>, ProfileViewModelFactory> {
    public static final CepProfileViewModelFactoryProvider INSTANCE = new CepProfileViewModelFactoryProvider();

    public CepProfileViewModelFactoryProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public ProfileViewModelFactory d(j<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        return new ProfileViewModelFactory((DriverRepository) receiver.c().b(a.a(new DriverRepositoryToken22().a), null), (RegisterAndUpdateRepository) receiver.c().b(a.a(new TypeTokenRegisterAndUpdateRepository().a), null), (DocumentsCache) receiver.c().b(a.a(new DocumentsCacheToken7().a), null), (TelariscoLocalStore) receiver.c().b(a.a(new GenericServiceTypeRef().a), null));
    }
}
