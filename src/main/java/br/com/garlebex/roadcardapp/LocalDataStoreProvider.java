/*
 * Holds an Android Context and, on each call to d, builds a new LocalDataStore from it once the
 * receiver argument passes a null check.
 */
package br.com.garlebex.roadcardapp;

import android.content.Context;

import i.a.a.k0.j;

import app.financialtransactions.viewmodel.LocalDataStore;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDataStoreProvider extends k implements l {
    /**
     * Assigned once by the constructor; every LocalDataStore that d creates receives this same
     * Context.
     */
    public final Context context;

    public LocalDataStoreProvider(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object d(Object $this$provider) {
        // A null or non-j argument makes this line throw; the argument is not used afterwards.
        Intrinsics.checkNotNullParameter((j) $this$provider, "$this$provider");
        return new LocalDataStore(this.context);
    }
}
