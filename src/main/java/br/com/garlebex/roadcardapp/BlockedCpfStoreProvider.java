/*
 * Holds an Android Context and, on each call to d, builds a new BlockedCpfStore from it once the
 * receiver argument passes a null check.
 */
package br.com.garlebex.roadcardapp;

import android.content.Context;

import i.a.a.k0.j;

import app.password.forgot.support.BlockedCpfStore;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class BlockedCpfStoreProvider extends k implements l {
    /**
     * Set once by the constructor; each BlockedCpfStore that d creates receives this same Context.
     */
    public final Context context;

    public BlockedCpfStoreProvider(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object d(Object $this$provider) {
        // A null or non-j argument makes this line throw, and the argument plays no further part.
        Intrinsics.checkNotNullParameter((j) $this$provider, "$this$provider");
        return new BlockedCpfStore(this.context);
    }
}
