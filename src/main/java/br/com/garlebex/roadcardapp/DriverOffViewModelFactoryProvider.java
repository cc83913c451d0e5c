package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.DriverRemovalService;
import app.driver.mobile.core.DriverRemovalServiceToken1;
import app.register.poll.DriverOffViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new DriverOffViewModelFactory on every d call from DriverRemovalService.
 */
public final class DriverOffViewModelFactoryProvider extends k<DriverOffViewModelFactory> implements l<j<? extends Object>, DriverOffViewModelFactory> {
    public static final DriverOffViewModelFactoryProvider INSTANCE = new DriverOffViewModelFactoryProvider();

    public DriverOffViewModelFactoryProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public DriverOffViewModelFactory d(j<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        return new DriverOffViewModelFactory((DriverRemovalService) receiver.c().b(a.a(new DriverRemovalServiceToken1().a), null));
    }
}
