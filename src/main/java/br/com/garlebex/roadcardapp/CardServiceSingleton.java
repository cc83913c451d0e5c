/*
 * Kotlin one-argument lambda, shared through the static INSTANCE, that builds a
 * VersionRepositoryImpl from an l receiver. invoke rejects a null receiver and calls its c method.
 * It passes a.a of a new AppVersionApiToken1's a field, plus null, to the b method of that result.
 * It then casts the returned object to AppVersionApi and wraps it.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.b0;
import i.a.a.f_2;
import i.a.a.k0.l;

import app.driver.mobile.core.AppVersionApiToken1;
import app.data.api.AppVersionApi;
import app.api.repository.VersionRepositoryImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardServiceSingleton extends Lambda<VersionRepositoryImpl> implements Function1<l<? extends Object>, VersionRepositoryImpl> {
 
    public static final CardServiceSingleton INSTANCE = new CardServiceSingleton();
 
    @Override
    public VersionRepositoryImpl invoke( l<? extends Object> this$singleton) {
        Intrinsics.checkNotNullParameter( this$singleton, "$this$singleton");
        f_2 container = this$singleton.c();
        b0 typeRef = new AppVersionApiToken1();
        r.u.g[] properties = a.a_4;
        Intrinsics.checkParameterIsNotNull( typeRef, "ref");
        return new VersionRepositoryImpl( (AppVersionApi) container.b( a.a( typeRef.a), (Object) null));
    }

    public CardServiceSingleton() {
        // Lambda's constructor argument is the arity: 1, matching the single parameter of invoke.
        super(1);
    }
}
