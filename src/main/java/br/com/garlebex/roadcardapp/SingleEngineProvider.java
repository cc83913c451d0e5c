/*
 * Builds a UsefulLinksViewModelFactory from one value, obtained by calling the receiver's
 * c().b(...) with a DriverRepositoryToken13 field passed through a.a and null, then cast to
 * DriverRepository. The stateless INSTANCE can be shared by every caller.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.g;
import i.a.a.k0.j;

import app.driver.mobile.core.DriverRepositoryToken13;

import app.api.repository.DriverRepository;
import app.ui.usefullinks.UsefulLinksViewModelFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleEngineProvider extends Lambda<UsefulLinksViewModelFactory> implements Function1<j<? extends Object>, UsefulLinksViewModelFactory> {
    public static final SingleEngineProvider INSTANCE = new SingleEngineProvider();

    @Override
    public final UsefulLinksViewModelFactory invoke(j<? extends Object> receiver) {
        g scope = receiver;
        // A value that is not a DriverRepository throws ClassCastException here.
        return new UsefulLinksViewModelFactory((DriverRepository) scope.c().b(a.a(new DriverRepositoryToken13().a), null));
    }

    public SingleEngineProvider() {
        super(1);
    }
}
