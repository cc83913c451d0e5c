package br.com.garlebex.roadcardapp;

import android.content.Context;

import app.data.api.ForgotPasswordApi;
import app.network.client.AuthorizedClientFactory;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ForgotPasswordApi on the middleware, with the same client as MiddlewareApiProvider.
 */
public final class PasswordApiProviderLambda extends k<ForgotPasswordApi> implements l<i.a.a.k0.l<? extends Object>, ForgotPasswordApi> {
    public final Context appContext;

    public PasswordApiProviderLambda(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public ForgotPasswordApi d(i.a.a.k0.l<? extends Object> lVar) {
        Intrinsics.checkNotNullParameter(lVar, "$this$singleton");
        return new Retrofit.Builder()
                .baseUrl("https://service.example/caminhoneiro-backend/api/v06/middleware/")
                .client(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, this.appContext, null, false, 6))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ForgotPasswordApi.class);
    }
}
