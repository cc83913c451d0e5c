package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.DriverRepository;
import app.api.repository.SmsRepository;
import app.driver.mobile.core.DriverRepositoryToken18;
import app.driver.mobile.core.SmsRepositoryToken1;
import app.sms.listeners.SmsViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new SmsViewModelFactory on every d call from SmsRepository and DriverRepository.
 */
public final class SmsViewModelFactoryProvider extends k<SmsViewModelFactory> implements l<j<? extends Object>, SmsViewModelFactory> {
    public static final SmsViewModelFactoryProvider INSTANCE = new SmsViewModelFactoryProvider();

    public SmsViewModelFactoryProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public SmsViewModelFactory d(j<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        return new SmsViewModelFactory((SmsRepository) receiver.c().b(a.a(new SmsRepositoryToken1().a), null), (DriverRepository) receiver.c().b(a.a(new DriverRepositoryToken18().a), null));
    }
}
