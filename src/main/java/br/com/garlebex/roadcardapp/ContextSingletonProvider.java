/*
 * Ignores its argument and builds a new SessionInterceptor from the Context captured at
 * construction, so each invoke yields a separate interceptor.
 */
package br.com.garlebex.roadcardapp;

import android.content.Context;

import app.data.types.SessionInterceptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContextSingletonProvider extends Lambda<SessionInterceptor> implements Function1<i.a.a.k0.l<? extends Object>, SessionInterceptor> {
    public final Context context;

    public ContextSingletonProvider(Context context) {
        // Arity 1 matches the single receiver parameter of invoke.
        super(1);
        this.context = context;
    }

    @Override
    public final SessionInterceptor invoke(i.a.a.k0.l<? extends Object> receiver) {
        return new SessionInterceptor(this.context);
    }
}
