/*
 * Builds a DriverRemovalServiceImpl in d. The argument is cast to i.a.a.k0.l, and its c() result
 * is queried with the key that a.a computes from a fresh MainApiToken2's a field. The entry that
 * comes back is cast to MainApi and passed to the constructor, so every call to d yields a new
 * DriverRemovalServiceImpl.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.b0;
import i.a.a.f_2;

import app.driver.mobile.core.MainApiToken2;
import app.api.repository.DriverRemovalServiceImpl;
import app.data.api.MainApi;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

public final class DriverRemovalServiceImplSingleton extends k implements l {
    public static final DriverRemovalServiceImplSingleton INSTANCE = new DriverRemovalServiceImplSingleton();

    public DriverRemovalServiceImplSingleton() {
        super(1);
    }

    @Override
    public Object d(Object $this$singleton) {
        Intrinsics.checkNotNullParameter((i.a.a.k0.l) $this$singleton, "$this$singleton");
        f_2 container = ((i.a.a.k0.l) $this$singleton).c();

        b0 ref = new MainApiToken2();
        r.u.g[] properties = a.a_4;
        Intrinsics.checkParameterIsNotNull(ref, "ref");
        // The second argument to b is always null here; a result that is not a MainApi makes the
        // cast throw ClassCastException.
        return new DriverRemovalServiceImpl((MainApi) container.b(a.a(ref.a), null));
    }
}
