package br.com.garlebex.roadcardapp;

import i.a.a.a;

import app.api.repository.CardApiRepository;
import app.data.api.DriverPaymentApi;
import app.driver.mobile.core.DriverPaymentApiToken1;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared INSTANCE; each d call creates a CardApiRepository over the container's DriverPaymentApi.
 */
public final class CardApiRepositorySingleton extends k<CardApiRepository> implements l<i.a.a.k0.l<? extends Object>, CardApiRepository> {
    public static final CardApiRepositorySingleton INSTANCE = new CardApiRepositorySingleton();

    public CardApiRepositorySingleton() {
        super(1);
    }

    @Override // r.r.b.l
    public CardApiRepository d(i.a.a.k0.l<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$singleton");
        return new CardApiRepository((DriverPaymentApi) receiver.c().b(a.a(new DriverPaymentApiToken1().a), null));
    }
}
