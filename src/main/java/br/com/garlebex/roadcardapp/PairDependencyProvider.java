/*
 * Builds a RegisterViewModelFactory from two values obtained through the receiver's c().b(...),
 * each called with a token object's field passed through a.a and null. The values are cast to
 * RegisterAndUpdateRepository and DocumentsCache, and the stateless INSTANCE can be shared by
 * every caller.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.g;
import i.a.a.k0.j;

import app.menu.DocumentsCache;
import app.photo.confirm.RegisterViewModelFactory;
import app.api.repository.RegisterAndUpdateRepository;

import app.driver.mobile.core.DocumentsCacheToken1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PairDependencyProvider extends Lambda<RegisterViewModelFactory> implements Function1<j<? extends Object>, RegisterViewModelFactory> {
    public static final PairDependencyProvider INSTANCE = new PairDependencyProvider();

    @Override
    public final RegisterViewModelFactory invoke(j<? extends Object> receiver) {
        g scope = receiver;
        // Argument order matches the factory constructor, repository first and cache second; a
        // value of the wrong type fails the cast with ClassCastException.
        return new RegisterViewModelFactory((RegisterAndUpdateRepository) scope.c().b(a.a(new TypeTokenRegisterAndUpdateRepository().a), null), (DocumentsCache) scope.c().b(a.a(new DocumentsCacheToken1().a), null));
    }

    public PairDependencyProvider() {
        super(1);
    }
}
