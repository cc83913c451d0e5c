/*
 * Builds a NetworkViewModelFactory from one value, obtained by calling the receiver's c().b(...)
 * with a GasStationRepositoryToken1 field passed through a.a and null, then cast to
 * GasStationRepository. The stateless INSTANCE can be shared by every caller.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.g;
import i.a.a.k0.j;

import app.ui.network.NetworkViewModelFactory;
import app.api.repository.GasStationRepository;

import app.driver.mobile.core.GasStationRepositoryToken1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleAdapterProvider extends Lambda<NetworkViewModelFactory> implements Function1<j<? extends Object>, NetworkViewModelFactory> {
    public static final SingleAdapterProvider INSTANCE = new SingleAdapterProvider();

    @Override
    public final NetworkViewModelFactory invoke(j<? extends Object> receiver) {
        g scope = receiver;
        // A value that is not a GasStationRepository throws ClassCastException here.
        return new NetworkViewModelFactory((GasStationRepository) scope.c().b(a.a(new GasStationRepositoryToken1().a), null));
    }

    public SingleAdapterProvider() {
        super(1);
    }
}
