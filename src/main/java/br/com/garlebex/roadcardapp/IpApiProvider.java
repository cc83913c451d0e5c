/*
 * Creates the RootApi client against its own host rather than the middleware base URL. It uses the
 * plain HttpClientFactory client, a scalars converter and a coroutine call adapter. The Context
 * given to the constructor is used only to build the HTTP client.
 */
package br.com.garlebex.roadcardapp;

import android.content.Context;


import app.data.api.RootApi;
import app.network.client.HttpClientFactory;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

import retrofit2.Retrofit;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class IpApiProvider extends k<RootApi> implements l<i.a.a.k0.l<? extends Object>, RootApi> {
    public final Context appContext;

    public IpApiProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public RootApi d(i.a.a.k0.l<? extends Object> lVar) {
        Intrinsics.checkNotNullParameter(lVar, "$this$singleton");
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        Retrofit.Builder bVar = new Retrofit.Builder();
        // A host-only base URL parses with the path "/", which meets Retrofit's rule that a base
        // URL end in a slash.
        bVar.baseUrl("http://checkip.amazonaws.com");
        bVar.client(HttpClientFactory.createClient(context));
        // The converter factories get a ScalarsConverterFactory here instead of the
        // GsonConverterFactory that the middleware providers add.
        ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
        // With only the scalars converter, RootApi bodies can be plain strings, primitives or
        // boxed primitives. A method using a JSON object type finds no converter, and Retrofit
        // throws IllegalArgumentException for it.
        bVar.addConverterFactory(converterFactory);
        CoroutineCallAdapterFactory callAdapterFactory = CoroutineCallAdapterFactory.create();
        bVar.addCallAdapterFactory(callAdapterFactory);
        Object b = bVar.build().create(RootApi.class);
        Intrinsics.checkNotNullExpressionValue(b, "Builder()\n              …create(IpApi::class.java)");
        return (RootApi) b;
    }
}
