package br.com.garlebex.roadcardapp;

import i.a.a.a;

import app.api.repository.RegisterAndUpdateRepositoryImpl;
import app.data.api.DriverApi;
import app.driver.mobile.core.DriverApiToken1;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared INSTANCE; each d call creates a RegisterAndUpdateRepositoryImpl over the container's DriverApi.
 */
public final class RegisterAndUpdateRepositoryImplSingleton extends k<RegisterAndUpdateRepositoryImpl> implements l<i.a.a.k0.l<? extends Object>, RegisterAndUpdateRepositoryImpl> {
    public static final RegisterAndUpdateRepositoryImplSingleton INSTANCE = new RegisterAndUpdateRepositoryImplSingleton();

    public RegisterAndUpdateRepositoryImplSingleton() {
        super(1);
    }

    @Override // r.r.b.l
    public RegisterAndUpdateRepositoryImpl d(i.a.a.k0.l<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$singleton");
        return new RegisterAndUpdateRepositoryImpl((DriverApi) receiver.c().b(a.a(new DriverApiToken1().a), null));
    }
}
