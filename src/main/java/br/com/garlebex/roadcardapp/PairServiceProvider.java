/*
 * Builds a MainViewModelFactory on each d call from two objects fetched through the j receiver: a
 * VersionRepository keyed by VersionRepositoryToken1 and a DriverRepository keyed by
 * DriverRepositoryToken8. The class is stateless, so INSTANCE is shared.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.driver.mobile.core.DriverRepositoryToken8;
import app.driver.mobile.core.VersionRepositoryToken1;
import app.api.repository.DriverRepository;
import app.api.repository.VersionRepository;
import app.main.MainViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class PairServiceProvider extends k<MainViewModelFactory> implements l<j<? extends Object>, MainViewModelFactory> {
    public static final PairServiceProvider INSTANCE = new PairServiceProvider();

    public PairServiceProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public MainViewModelFactory d(j<? extends Object> jVar) {
        j<? extends Object> jVar2 = jVar;
        Intrinsics.checkNotNullParameter(jVar2, "$this$provider");
        // Arguments run left to right, so the VersionRepository is fetched before the
        // DriverRepository. That is the reverse of DualServiceProvider's order.
        return new MainViewModelFactory((VersionRepository) jVar2.c().b(a.a(new VersionRepositoryToken1().a), null), (DriverRepository) jVar2.c().b(a.a(new DriverRepositoryToken8().a), null));
    }
}
