/*
 * Builds a LinkCpfViewModelFactory on each d call from the DriverRepository fetched through the j
 * receiver under the DriverRepositoryToken15 key. The class has no state, so INSTANCE can be
 * shared.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.driver.mobile.core.DriverRepositoryToken15;
import app.api.repository.DriverRepository;
import app.registration.linkcpf.LinkCpfViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class SingleServiceProvider extends k<LinkCpfViewModelFactory> implements l<j<? extends Object>, LinkCpfViewModelFactory> {
    public static final SingleServiceProvider INSTANCE = new SingleServiceProvider();

    public SingleServiceProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public LinkCpfViewModelFactory d(j<? extends Object> jVar) {
        j<? extends Object> jVar2 = jVar;
        Intrinsics.checkNotNullParameter(jVar2, "$this$provider");
        // The token is created per call and its a field keys the lookup. A non-DriverRepository
        // result throws ClassCastException.
        return new LinkCpfViewModelFactory((DriverRepository) jVar2.c().b(a.a(new DriverRepositoryToken15().a), null));
    }
}
