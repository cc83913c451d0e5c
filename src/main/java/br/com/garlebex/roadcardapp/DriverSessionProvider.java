/*
 * Builds a ForgotPasswordViewModelFactory from three inputs: a BlockedCpfStore and a Retrofit
 * fetched through the j receiver, and a MidDriver read from shared preferences. The stored Context
 * serves only to open those preferences. They are read on every d call, so each factory gets the
 * driver saved at that moment.
 */
package br.com.garlebex.roadcardapp;

import android.content.Context;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import i.a.a.a;
import i.a.a.k0.j;

import app.driver.mobile.core.BlockedCpfStoreToken2;
import br.com.garlebex.roadcardapp.HttpClientTypeRef;
import app.password.forgot.support.BlockedCpfStore;
import app.password.forgot.questions.state.ForgotPasswordViewModelFactory;
import app.text.StringUtilsKt;

import r.r.b.l;
import r.r.c.k;
import kotlin.jvm.internal.Intrinsics;

public final class DriverSessionProvider extends k<ForgotPasswordViewModelFactory> implements l<j<? extends Object>, ForgotPasswordViewModelFactory> {
    public final Context appContext;

    public DriverSessionProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public ForgotPasswordViewModelFactory d(j<? extends Object> jVar) {
        j<? extends Object> jVar2 = jVar;
        Intrinsics.checkNotNullParameter(jVar2, "$this$provider");
        // BlockedCpfStore is looked up first, then the Retrofit instance, and only then are preferences
        // read.
        BlockedCpfStore blockedCpfStore = (BlockedCpfStore) jVar2.c().b(a.a(new BlockedCpfStoreToken2().a), null);
        retrofit2.Retrofit retrofit = (retrofit2.Retrofit) jVar2.c().b(a.a(new HttpClientTypeRef().a), null);
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE. If "prefs_mid_driver" is absent, getString returns "{}",
        // so fromJsonChecked receives an empty JSON object rather than null.
        return new ForgotPasswordViewModelFactory(blockedCpfStore, retrofit, (MidDriver) StringUtilsKt.fromJsonChecked(context.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_mid_driver", "{}"), MidDriver.class, "Gson().fromJson(this, MidDriver::class.java)"));
    }
}
