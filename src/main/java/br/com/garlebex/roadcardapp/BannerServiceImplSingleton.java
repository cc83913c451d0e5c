/*
 * Builds a BannerServiceImpl in d. The argument is cast to i.a.a.k0.l, and its c() result is asked
 * for the entry keyed by a.a applied to a fresh MainApiToken1's a field. That entry is cast to
 * MainApi and handed to the constructor, so each call to d constructs a new BannerServiceImpl.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.b0;
import i.a.a.f_2;

import app.driver.mobile.core.MainApiToken1;
import app.api.repository.BannerServiceImpl;
import app.data.api.MainApi;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

public final class BannerServiceImplSingleton extends k implements l {
    public static final BannerServiceImplSingleton INSTANCE = new BannerServiceImplSingleton();

    public BannerServiceImplSingleton() {
        super(1);
    }

    @Override
    public Object d(Object $this$singleton) {
        Intrinsics.checkNotNullParameter((i.a.a.k0.l) $this$singleton, "$this$singleton");
        f_2 container = ((i.a.a.k0.l) $this$singleton).c();

        b0 ref = new MainApiToken1();
        r.u.g[] properties = a.a_4;
        Intrinsics.checkParameterIsNotNull(ref, "ref");
        // If the looked-up entry is not a MainApi, the cast throws ClassCastException and no
        // BannerServiceImpl is built.
        return new BannerServiceImpl((MainApi) container.b(a.a(ref.a), null));
    }
}
