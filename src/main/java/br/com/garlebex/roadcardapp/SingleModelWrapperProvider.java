/*
 * Builds a PasswordViewModelFactory from one value, obtained by calling the receiver's c().b(...)
 * with a PasswordRepositoryToken1 field passed through a.a and null, then cast to
 * PasswordRepository. The stateless INSTANCE can be shared by every caller.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.g;
import i.a.a.k0.j;

import app.password.reset.PasswordViewModelFactory;
import app.api.repository.PasswordRepository;

import app.driver.mobile.core.PasswordRepositoryToken1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleModelWrapperProvider extends Lambda<PasswordViewModelFactory> implements Function1<j<? extends Object>, PasswordViewModelFactory> {
    public static final SingleModelWrapperProvider INSTANCE = new SingleModelWrapperProvider();

    @Override
    public final PasswordViewModelFactory invoke(j<? extends Object> receiver) {
        g scope = receiver;
        // A value that is not a PasswordRepository throws ClassCastException here.
        return new PasswordViewModelFactory((PasswordRepository) scope.c().b(a.a(new PasswordRepositoryToken1().a), null));
    }

    public SingleModelWrapperProvider() {
        super(1);
    }
}
