/*
 * Builds a DriverViewModelFactory on each d call from the DriverRepository fetched through the j
 * receiver under the DriverRepositoryToken11 key. The class holds no state, so INSTANCE is shared.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.driver.mobile.core.DriverRepositoryToken11;
import app.api.repository.DriverRepository;
import app.firstaccess.form.DriverViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class ReportServiceProvider extends k<DriverViewModelFactory> implements l<j<? extends Object>, DriverViewModelFactory> {
    public static final ReportServiceProvider INSTANCE = new ReportServiceProvider();

    public ReportServiceProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public DriverViewModelFactory d(j<? extends Object> jVar) {
        j<? extends Object> jVar2 = jVar;
        Intrinsics.checkNotNullParameter(jVar2, "$this$provider");
        // The token is made per call and only its a field is read. A wrong type fails at the cast.
        return new DriverViewModelFactory((DriverRepository) jVar2.c().b(a.a(new DriverRepositoryToken11().a), null));
    }
}
