package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.DriverRepository;
import app.cep.StepOneViewModelFactory;
import app.driver.mobile.core.DriverRepositoryToken19;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new StepOneViewModelFactory on every d call from DriverRepository.
 */
public final class StepOneViewModelFactoryProvider extends k<StepOneViewModelFactory> implements l<j<? extends Object>, StepOneViewModelFactory> {
    public static final StepOneViewModelFactoryProvider INSTANCE = new StepOneViewModelFactoryProvider();

    public StepOneViewModelFactoryProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public StepOneViewModelFactory d(j<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        return new StepOneViewModelFactory((DriverRepository) receiver.c().b(a.a(new DriverRepositoryToken19().a), null));
    }
}
