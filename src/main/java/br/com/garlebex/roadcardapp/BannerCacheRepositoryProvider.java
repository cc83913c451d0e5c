/*
 * Holds an Android Context and, on each call to d, builds a new BannerCacheRepository from it once
 * the receiver argument passes a null check.
 */
package br.com.garlebex.roadcardapp;

import android.content.Context;

import i.a.a.k0.j;

import app.dashboard.home.BannerCacheRepository;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class BannerCacheRepositoryProvider extends k implements l {
    /**
     * Assigned once by the constructor, so every repository that d creates gets this same Context.
     */
    public final Context context;

    public BannerCacheRepositoryProvider(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object d(Object $this$provider) {
        // The argument must be a non-null j, or the cast or the Intrinsics check throws; it is not
        // used after this check.
        Intrinsics.checkNotNullParameter((j) $this$provider, "$this$provider");
        return new BannerCacheRepository(this.context);
    }
}
