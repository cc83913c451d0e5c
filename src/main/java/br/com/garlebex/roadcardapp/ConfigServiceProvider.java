/*
 * Builds a TermsOfUseViewModelFactory on each d call from the DriverRepository fetched through the
 * j receiver under the DriverRepositoryToken2 key. The class has no fields, so INSTANCE can be
 * shared.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.driver.mobile.core.DriverRepositoryToken2;
import app.api.repository.DriverRepository;
import app.termsofuse.TermsOfUseViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigServiceProvider extends k<TermsOfUseViewModelFactory> implements l<j<? extends Object>, TermsOfUseViewModelFactory> {
    public static final ConfigServiceProvider INSTANCE = new ConfigServiceProvider();

    public ConfigServiceProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public TermsOfUseViewModelFactory d(j<? extends Object> jVar) {
        j<? extends Object> jVar2 = jVar;
        Intrinsics.checkNotNullParameter(jVar2, "$this$provider");
        // The token is created fresh per call and only its a field is used. A non-DriverRepository
        // result fails at the cast, before the factory is built.
        return new TermsOfUseViewModelFactory((DriverRepository) jVar2.c().b(a.a(new DriverRepositoryToken2().a), null));
    }
}
