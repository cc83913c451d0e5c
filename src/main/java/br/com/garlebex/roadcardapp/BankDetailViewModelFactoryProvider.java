package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.DriverRepository;
import app.driver.mobile.core.DriverRepositoryToken21;
import app.driver.viewmodel.BankDetailViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new BankDetailViewModelFactory on every d call from DriverRepository.
 */
public final class BankDetailViewModelFactoryProvider extends k<BankDetailViewModelFactory> implements l<j<? extends Object>, BankDetailViewModelFactory> {
    public static final BankDetailViewModelFactoryProvider INSTANCE = new BankDetailViewModelFactoryProvider();

    public BankDetailViewModelFactoryProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public BankDetailViewModelFactory d(j<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        return new BankDetailViewModelFactory((DriverRepository) receiver.c().b(a.a(new DriverRepositoryToken21().a), null));
    }
}
