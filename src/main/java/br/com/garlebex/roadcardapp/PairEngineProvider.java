/*
 * Builds a DocumentsViewModelFactory from two values obtained through the receiver's c().b(...),
 * each called with a token object's field passed through a.a and null. The values are cast to
 * DriverRepository and DocumentsCache, and the stateless INSTANCE can be shared by every caller.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.g;
import i.a.a.k0.j;

import app.driver.mobile.core.DriverRepositoryToken7;
import app.driver.mobile.core.DocumentsCacheToken2;

import app.api.repository.DriverRepository;
import app.menu.DocumentsCache;
import app.menu.DocumentsViewModelFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PairEngineProvider extends Lambda<DocumentsViewModelFactory> implements Function1<j<? extends Object>, DocumentsViewModelFactory> {
    public static final PairEngineProvider INSTANCE = new PairEngineProvider();

    @Override
    public final DocumentsViewModelFactory invoke(j<? extends Object> receiver) {
        g scope = receiver;
        // Argument order matches the factory constructor, repository first and cache second; a
        // value of the wrong type fails the cast with ClassCastException.
        return new DocumentsViewModelFactory((DriverRepository) scope.c().b(a.a(new DriverRepositoryToken7().a), null), (DocumentsCache) scope.c().b(a.a(new DocumentsCacheToken2().a), null));
    }

    public PairEngineProvider() {
        super(1);
    }
}
