/*
 * Builds a PasswordRepositoryImpl in d from two lookups on the argument's c() result: first a
 * MainApi keyed through a MainApiToken4, then a ForgotPasswordApi keyed through a
 * ForgotPasswordApiToken1. Each key is a.a applied to the token's a field, with null as the second
 * argument to b. The results go to the constructor in that order, giving a new repository on each
 * call.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.b0;
import i.a.a.f_2;

import app.driver.mobile.core.ForgotPasswordApiToken1;
import app.driver.mobile.core.MainApiToken4;
import app.api.repository.PasswordRepositoryImpl;
import app.data.api.ForgotPasswordApi;
import app.data.api.MainApi;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

public final class PasswordRepositoryImplSingleton extends k implements l {
    public static final PasswordRepositoryImplSingleton INSTANCE = new PasswordRepositoryImplSingleton();

    public PasswordRepositoryImplSingleton() {
        super(1);
    }

    @Override
    public Object d(Object $this$singleton) {
        Intrinsics.checkNotNullParameter((i.a.a.k0.l) $this$singleton, "$this$singleton");
        // Only the MainApi lookup uses this saved container; the ForgotPasswordApi lookup casts
        // the argument again and calls c() a second time.
        f_2 container = ((i.a.a.k0.l) $this$singleton).c();

        b0 ref = new MainApiToken4();
        r.u.g[] properties = a.a_4;
        Intrinsics.checkParameterIsNotNull(ref, "ref");
        // Arguments evaluate left to right, so if the MainApi lookup or cast throws, the
        // ForgotPasswordApi lookup never runs.
        return new PasswordRepositoryImpl((MainApi) container.b(a.a(ref.a), null), (ForgotPasswordApi) ((i.a.a.k0.l) $this$singleton).c().b(a.a(new ForgotPasswordApiToken1().a), null));
    }
}
