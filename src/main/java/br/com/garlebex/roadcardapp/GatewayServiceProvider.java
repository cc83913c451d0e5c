/*
 * Builds a RedemptionViewModelFactory on each d call from the PaymentService fetched through the j
 * receiver under the PaymentServiceToken2 key. The class has no state, so INSTANCE can be shared.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.driver.mobile.core.PaymentServiceToken2;
import app.api.repository.PaymentService;
import app.redemption.transfer.RedemptionViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class GatewayServiceProvider extends k<RedemptionViewModelFactory> implements l<j<? extends Object>, RedemptionViewModelFactory> {
    public static final GatewayServiceProvider INSTANCE = new GatewayServiceProvider();

    public GatewayServiceProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public RedemptionViewModelFactory d(j<? extends Object> jVar) {
        j<? extends Object> jVar2 = jVar;
        Intrinsics.checkNotNullParameter(jVar2, "$this$provider");
        // The fetched object must be a PaymentService, or the cast throws ClassCastException
        // before the factory is built.
        return new RedemptionViewModelFactory((PaymentService) jVar2.c().b(a.a(new PaymentServiceToken2().a), null));
    }
}
