package br.com.garlebex.roadcardapp;

import i.a.a.a;
import i.a.a.k0.j;

import app.api.repository.RegisterAndUpdateRepository;
import app.password.forgot.update.UpdateDataViewModelFactory;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class has no instance fields, so INSTANCE is shared by every use.
 */
public final class TokenServiceProvider extends k<UpdateDataViewModelFactory> implements l<j<? extends Object>, UpdateDataViewModelFactory> {
    public static final TokenServiceProvider INSTANCE = new TokenServiceProvider();

    public TokenServiceProvider() {
        super(1);
    }

    @Override // r.r.b.l
    public UpdateDataViewModelFactory d(j<? extends Object> jVar) {
        j<? extends Object> jVar2 = jVar;
        Intrinsics.checkNotNullParameter(jVar2, "$this$provider");
        // This factory takes RegisterAndUpdateRepository, not the DriverRepository the other screens use, so
        // it is fetched through its own binding. A mismatched type fails at the cast.
        return new UpdateDataViewModelFactory((RegisterAndUpdateRepository) jVar2.c().b(a.a(new TypeTokenRegisterAndUpdateRepository().a), null));
    }
}
