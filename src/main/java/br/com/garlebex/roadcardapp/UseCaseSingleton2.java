package br.com.garlebex.roadcardapp;

import i.a.a.a;

import app.api.repository.DriverRepositoryImpl2;
import app.data.api.DriverApi;
import app.driver.mobile.core.DriverApiToken1;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared INSTANCE; each d call creates a DriverRepositoryImpl2 over the container's DriverApi.
 */
public final class UseCaseSingleton2 extends k<DriverRepositoryImpl2> implements l<i.a.a.k0.l<? extends Object>, DriverRepositoryImpl2> {
    public static final UseCaseSingleton2 INSTANCE = new UseCaseSingleton2();

    public UseCaseSingleton2() {
        super(1);
    }

    @Override // r.r.b.l
    public DriverRepositoryImpl2 d(i.a.a.k0.l<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$singleton");
        return new DriverRepositoryImpl2((DriverApi) receiver.c().b(a.a(new DriverApiToken1().a), null));
    }
}
