/*
 * Builds a ForgotPasswordCpfViewModelFactory on each d call from the DriverRepository fetched
 * through the j receiver under the DriverRepositoryToken9 key. The class has no fields, so the one
 * INSTANCE can be shared.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.driver.mobile.core.DriverRepositoryToken9;
import app.api.repository.DriverRepository;
import app.password.forgot.cpf.ForgotPasswordCpfViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileServiceProvider extends k<ForgotPasswordCpfViewModelFactory> implements l<j<? extends Object>, ForgotPasswordCpfViewModelFactory> {
    public static final ProfileServiceProvider INSTANCE = new ProfileServiceProvider();

    public ProfileServiceProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public ForgotPasswordCpfViewModelFactory d(j<? extends Object> jVar) {
        j<? extends Object> jVar2 = jVar;
        Intrinsics.checkNotNullParameter(jVar2, "$this$provider");
        // A fresh token supplies its a field as the key. A result of any other type throws
        // ClassCastException at the cast.
        return new ForgotPasswordCpfViewModelFactory((DriverRepository) jVar2.c().b(a.a(new DriverRepositoryToken9().a), null));
    }
}
