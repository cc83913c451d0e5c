/*
 * Builds an SmsRepositoryImpl in d. The argument is cast to i.a.a.k0.l, and its c() result is
 * queried with the key a.a derives from a new MainApiToken6's a field. The result, cast to
 * MainApi, is the constructor's only argument, so each call to d constructs a new
 * SmsRepositoryImpl.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.b0;
import i.a.a.f_2;

import app.driver.mobile.core.MainApiToken6;
import app.api.repository.SmsRepositoryImpl;
import app.data.api.MainApi;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

public final class SmsRepositoryImplSingleton extends k implements l {
    public static final SmsRepositoryImplSingleton INSTANCE = new SmsRepositoryImplSingleton();

    public SmsRepositoryImplSingleton() {
        super(1);
    }

    @Override
    public Object d(Object $this$singleton) {
        i.a.a.k0.l receiver = (i.a.a.k0.l) $this$singleton;
        Intrinsics.checkNotNullParameter(receiver, "$this$singleton");
        f_2 container = receiver.c();
        b0 ref = new MainApiToken6();
        r.u.g[] properties = a.a_4;
        Intrinsics.checkParameterIsNotNull(ref, "ref");
        // The second argument to b is always null here; a non-MainApi result makes the cast throw
        // ClassCastException.
        return new SmsRepositoryImpl((MainApi) container.b(a.a(ref.a), null));
    }
}
