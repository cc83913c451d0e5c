package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.DriverRepository;
import app.api.repository.IpRepository;
import app.driver.login.LoginViewModelFactory;
import app.driver.mobile.core.BlockedCpfStoreToken3;
import app.driver.mobile.core.DocumentsCacheToken5;
import app.driver.mobile.core.DriverRepositoryToken17;
import app.driver.mobile.core.IpRepositoryToken2;
import app.lantelin.TelariscoLocalStore;
import app.menu.DocumentsCache;
import app.password.forgot.support.BlockedCpfStore;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new LoginViewModelFactory on every d call from five container lookups.
 */
public final class LoginViewModelFactoryProvider extends k<LoginViewModelFactory> implements l<j<? extends Object>, LoginViewModelFactory> {
    public static final LoginViewModelFactoryProvider INSTANCE = new LoginViewModelFactoryProvider();

    public LoginViewModelFactoryProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public LoginViewModelFactory d(j<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        return new LoginViewModelFactory((DriverRepository) receiver.c().b(a.a(new DriverRepositoryToken17().a), null), (TelariscoLocalStore) receiver.c().b(a.a(new GenericServiceTypeRef().a), null), (DocumentsCache) receiver.c().b(a.a(new DocumentsCacheToken5().a), null), (BlockedCpfStore) receiver.c().b(a.a(new BlockedCpfStoreToken3().a), null), (IpRepository) receiver.c().b(a.a(new IpRepositoryToken2().a), null));
    }
}
