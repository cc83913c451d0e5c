/*
 * Builds an UpdateRegisterViewModelFactory from one value, obtained by calling the receiver's
 * c().b(...) with a DriverRepositoryToken14 field passed through a.a and null, then cast to
 * DriverRepository. The stateless INSTANCE can be shared by every caller.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.g;
import i.a.a.k0.j;

import app.ui.registration.update.UpdateRegisterViewModelFactory;
import app.api.repository.DriverRepository;

import app.driver.mobile.core.DriverRepositoryToken14;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleFactoryProvider extends Lambda<UpdateRegisterViewModelFactory> implements Function1<j<? extends Object>, UpdateRegisterViewModelFactory> {
    public static final SingleFactoryProvider INSTANCE = new SingleFactoryProvider();

    @Override
    public final UpdateRegisterViewModelFactory invoke(j<? extends Object> receiver) {
        g scope = receiver;
        // A value that is not a DriverRepository throws ClassCastException here.
        return new UpdateRegisterViewModelFactory((DriverRepository) scope.c().b(a.a(new DriverRepositoryToken14().a), null));
    }

    public SingleFactoryProvider() {
        super(1);
    }
}
