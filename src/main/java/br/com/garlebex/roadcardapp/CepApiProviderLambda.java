package br.com.garlebex.roadcardapp;

import android.content.Context;

import app.data.api.CepApi;
import app.network.client.HttpClientFactory;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Context given at construction and builds a new CepApi on each call to d. The address
 * lookup is public, so the client carries no authorization headers.
 */
public final class CepApiProviderLambda extends k<CepApi> implements l<Object, CepApi> {
    public final Context appContext;

    public CepApiProviderLambda(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public CepApi d(Object receiver) {
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        Retrofit.Builder bVar = new Retrofit.Builder();
        // CepApi asks for {cep}/json under this base.
        bVar.baseUrl("https://service.example/ws/");
        bVar.client(HttpClientFactory.createClient(context));
        bVar.addConverterFactory(GsonConverterFactory.create());
        return bVar.build().create(CepApi.class);
    }
}
