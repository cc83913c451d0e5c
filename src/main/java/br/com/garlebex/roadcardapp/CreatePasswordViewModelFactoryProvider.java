package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.PasswordRepository;
import app.driver.mobile.core.PasswordRepositoryToken2;
import app.password.create.CreatePasswordViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new CreatePasswordViewModelFactory on every d call from PasswordRepository.
 */
public final class CreatePasswordViewModelFactoryProvider extends k<CreatePasswordViewModelFactory> implements l<j<? extends Object>, CreatePasswordViewModelFactory> {
    public static final CreatePasswordViewModelFactoryProvider INSTANCE = new CreatePasswordViewModelFactoryProvider();

    public CreatePasswordViewModelFactoryProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public CreatePasswordViewModelFactory d(j<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        return new CreatePasswordViewModelFactory((PasswordRepository) receiver.c().b(a.a(new PasswordRepositoryToken2().a), null));
    }
}
