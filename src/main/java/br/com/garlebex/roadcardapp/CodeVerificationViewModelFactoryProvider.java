package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.SmsRepository;
import app.driver.mobile.core.SmsRepositoryToken2;
import app.password.verification.CodeVerificationViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new CodeVerificationViewModelFactory on every d call from SmsRepository.
 */
public final class CodeVerificationViewModelFactoryProvider extends k<CodeVerificationViewModelFactory> implements l<j<? extends Object>, CodeVerificationViewModelFactory> {
    public static final CodeVerificationViewModelFactoryProvider INSTANCE = new CodeVerificationViewModelFactoryProvider();

    public CodeVerificationViewModelFactoryProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public CodeVerificationViewModelFactory d(j<? extends Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$provider");
        return new CodeVerificationViewModelFactory((SmsRepository) receiver.c().b(a.a(new SmsRepositoryToken2().a), null));
    }
}
