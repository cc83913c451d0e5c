/*
 * Builds a DriverRepositoryImpl from three lookups on the argument's c() result, in the order
 * MainApi, CepApi, PushNotificationApi, which is the constructor's parameter order. Each key is
 * a.a applied to the a field of a newly created token: MainApiToken3, CepApiToken1 and
 * PushNotificationApiToken1. Each lookup passes null as its second argument, and each call to d
 * constructs a new DriverRepositoryImpl.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.b0;

import app.driver.mobile.core.CepApiToken1;
import app.driver.mobile.core.MainApiToken3;
import app.driver.mobile.core.PushNotificationApiToken1;
import app.api.repository.DriverRepositoryImpl;
import app.data.api.CepApi;
import app.data.api.MainApi;
import app.data.api.PushNotificationApi;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

public final class DriverRepositoryImplSingleton extends k implements l {
    public static final DriverRepositoryImplSingleton INSTANCE = new DriverRepositoryImplSingleton();

    public DriverRepositoryImplSingleton() {
        super(1);
    }

    @Override
    public Object d(Object $this$singleton) {
        i.a.a.k0.l receiver = (i.a.a.k0.l) $this$singleton;
        Intrinsics.checkNotNullParameter(receiver, "$this$singleton");
        // Only the MainApi lookup uses this saved container; the CepApi and PushNotificationApi
        // lookups each call receiver.c() again.
        i.a.a.f_2 container = receiver.c();
        b0 ref = new MainApiToken3();
        r.u.g[] properties = a.a_4;
        Intrinsics.checkParameterIsNotNull(ref, "ref");
        // Java evaluates arguments left to right, so if the MainApi lookup or its cast throws, the
        // CepApi and PushNotificationApi lookups never run.
        return new DriverRepositoryImpl((MainApi) container.b(a.a(ref.a), null), (CepApi) receiver.c().b(a.a(new CepApiToken1().a), null), (PushNotificationApi) receiver.c().b(a.a(new PushNotificationApiToken1().a), null));
    }
}
