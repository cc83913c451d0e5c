/*
 * Builds a TokenViewModelFactory on each d call from two objects fetched through the j receiver: a
 * DriverRepository keyed by DriverRepositoryToken5 and an IpRepository keyed by
 * IpRepositoryToken1. The class has no fields, so INSTANCE is shared.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.driver.mobile.core.DriverRepositoryToken5;
import app.driver.mobile.core.IpRepositoryToken1;
import app.api.repository.DriverRepository;
import app.api.repository.IpRepository;
import app.token.TokenViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class DualServiceProvider extends k<TokenViewModelFactory> implements l<j<? extends Object>, TokenViewModelFactory> {
    public static final DualServiceProvider INSTANCE = new DualServiceProvider();

    public DualServiceProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public TokenViewModelFactory d(j<? extends Object> jVar) {
        j<? extends Object> jVar2 = jVar;
        Intrinsics.checkNotNullParameter(jVar2, "$this$provider");
        // Arguments run left to right, so the DriverRepository is fetched and cast before the
        // IpRepository.
        return new TokenViewModelFactory((DriverRepository) jVar2.c().b(a.a(new DriverRepositoryToken5().a), null), (IpRepository) jVar2.c().b(a.a(new IpRepositoryToken1().a), null));
    }
}
