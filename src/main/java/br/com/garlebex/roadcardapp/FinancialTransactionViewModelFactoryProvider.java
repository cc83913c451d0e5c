/*
 * Builds a FinancialTransactionViewModelFactory in d from two lookups on the argument's c()
 * result: a PaymentService keyed through a PaymentServiceToken1, then a LocalDataStore keyed
 * through a LocalDataStoreToken1. Each key is a.a applied to the token's a field, with null as the
 * second argument to b. The two results go to the constructor in that order, so each call to d
 * constructs a new factory.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.b0;
import i.a.a.f_2;
import i.a.a.k0.j;

import app.driver.mobile.core.LocalDataStoreToken1;
import app.driver.mobile.core.PaymentServiceToken1;
import app.api.repository.PaymentService;
import app.financialtransactions.viewmodel.FinancialTransactionViewModelFactory;
import app.financialtransactions.viewmodel.LocalDataStore;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialTransactionViewModelFactoryProvider extends k implements l {
    public static final FinancialTransactionViewModelFactoryProvider INSTANCE = new FinancialTransactionViewModelFactoryProvider();

    public FinancialTransactionViewModelFactoryProvider() {
        super(1);
    }

    @Override
    public Object d(Object $this$provider) {
        // The argument must be a non-null j; the cast and the following check throw otherwise.
        j receiver = (j) $this$provider;
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        f_2 container = receiver.c();

        b0 ref = new PaymentServiceToken1();
        r.u.g[] properties = a.a_4;
        Intrinsics.checkParameterIsNotNull(ref, "ref");
        // The PaymentService lookup runs first and uses the saved container, while the
        // LocalDataStore lookup calls receiver.c() again; a wrong type from either lookup fails
        // its cast.
        return new FinancialTransactionViewModelFactory((PaymentService) container.b(a.a(ref.a), null), (LocalDataStore) receiver.c().b(a.a(new LocalDataStoreToken1().a), null));
    }
}
