/*
 * Ignores its argument and builds a new DocumentsCache from the Context captured at construction,
 * so each invoke yields a separate cache object.
 */
package br.com.garlebex.roadcardapp;

import android.content.Context;

import i.a.a.k0.j;

import app.menu.DocumentsCache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContextBoundProvider extends Lambda<DocumentsCache> implements Function1<j<? extends Object>, DocumentsCache> {
    public final Context context;

    public ContextBoundProvider(Context context) {
        // Arity 1 matches the single receiver parameter of invoke.
        super(1);
        this.context = context;
    }

    @Override
    public final DocumentsCache invoke(j<? extends Object> receiver) {
        return new DocumentsCache(this.context);
    }
}
