/*
 * Builds a GasStationRepositoryImpl around a value cast to MainApi, obtained through the
 * receiver's c().b(...) with a MainApiToken5 field passed through a.a and null.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.g;

import app.driver.mobile.core.MainApiToken5;
import app.data.api.MainApi;
import app.api.repository.GasStationRepositoryImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleModelProvider extends Lambda<GasStationRepositoryImpl> implements Function1<i.a.a.k0.l<? extends Object>, GasStationRepositoryImpl> {
    public static final SingleModelProvider INSTANCE = new SingleModelProvider();

    @Override
    public final GasStationRepositoryImpl invoke(i.a.a.k0.l<? extends Object> receiver) {
        // The receiver is declared as l but is cast to g, so a receiver that is not a g throws
        // ClassCastException before any lookup.
        return new GasStationRepositoryImpl((MainApi) ((g) receiver).c().b(a.a(new MainApiToken5().a), null));
    }

    public SingleModelProvider() {
        super(1);
    }
}
