/*
 * Builds an IpRepositoryImpl in d. The argument is cast to i.a.a.k0.l, and its c() result is
 * queried with the key that a.a derives from a new RootApiToken1's a field. The result is cast to
 * RootApi and handed to the constructor, giving a new IpRepositoryImpl on each call.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.b0;
import i.a.a.f_2;

import app.driver.mobile.core.RootApiToken1;
import app.api.repository.IpRepositoryImpl;
import app.data.api.RootApi;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

public final class IpRepositoryImplSingleton extends k implements l {
    public static final IpRepositoryImplSingleton INSTANCE = new IpRepositoryImplSingleton();

    public IpRepositoryImplSingleton() {
        super(1);
    }

    @Override
    public Object d(Object $this$singleton) {
        Intrinsics.checkNotNullParameter((i.a.a.k0.l) $this$singleton, "$this$singleton");
        f_2 container = ((i.a.a.k0.l) $this$singleton).c();

        b0 ref = new RootApiToken1();
        r.u.g[] properties = a.a_4;
        Intrinsics.checkParameterIsNotNull(ref, "ref");
        // A lookup result that is not a RootApi makes this cast throw ClassCastException.
        return new IpRepositoryImpl((RootApi) container.b(a.a(ref.a), null));
    }
}
