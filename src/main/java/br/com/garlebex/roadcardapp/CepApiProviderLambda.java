package br.com.garlebex.roadcardapp;

import android.content.Context;

import app.data.api.CepApi;

import r.r.b.l;
import r.r.c.j;
import r.r.c.k;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the CepApi of the address lookup by postal code. It needs no session, so its Retrofit
 * has no authorized client.
 */
public final class CepApiProviderLambda extends k<CepApi> implements l<i.a.a.k0.l<? extends Object>, CepApi> {
    public final Context appContext;

    public CepApiProviderLambda(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public CepApi d(i.a.a.k0.l<? extends Object> lVar) {
        j.e(lVar, "$this$singleton");
        return new Retrofit.Builder()
                .baseUrl("https://api.service.example/ws/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CepApi.class);
    }
}
