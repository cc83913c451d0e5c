/*
 * Builds a PaymentViewModelFactory on each d call from the DriverRepository fetched through the j
 * receiver under the DriverRepositoryToken1 key. The class has no fields, so the one INSTANCE can
 * be shared.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.driver.mobile.core.DriverRepositoryToken1;
import app.api.repository.DriverRepository;
import app.ui.documents.listeners.PaymentViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class AccountServiceProvider extends k<PaymentViewModelFactory> implements l<j<? extends Object>, PaymentViewModelFactory> {
    public static final AccountServiceProvider INSTANCE = new AccountServiceProvider();

    public AccountServiceProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public PaymentViewModelFactory d(j<? extends Object> jVar) {
        j<? extends Object> jVar2 = jVar;
        Intrinsics.checkNotNullParameter(jVar2, "$this$provider");
        // A new DriverRepositoryToken1 is made per call and its a field keys the lookup. Any other
        // type there makes the cast throw ClassCastException.
        return new PaymentViewModelFactory((DriverRepository) jVar2.c().b(a.a(new DriverRepositoryToken1().a), null));
    }
}
