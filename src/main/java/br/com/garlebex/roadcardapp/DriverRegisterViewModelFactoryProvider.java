package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.DriverRepository;
import app.cep.DriverRegisterViewModelFactory;
import app.driver.mobile.core.DriverRepositoryToken20;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new DriverRegisterViewModelFactory on every d call from DriverRepository.
 */
public final class DriverRegisterViewModelFactoryProvider extends k<DriverRegisterViewModelFactory> implements l<j<? extends Object>, DriverRegisterViewModelFactory> {
    public static final DriverRegisterViewModelFactoryProvider INSTANCE = new DriverRegisterViewModelFactoryProvider();

    public DriverRegisterViewModelFactoryProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public DriverRegisterViewModelFactory d(j<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        return new DriverRegisterViewModelFactory((DriverRepository) receiver.c().b(a.a(new DriverRepositoryToken20().a), null));
    }
}
