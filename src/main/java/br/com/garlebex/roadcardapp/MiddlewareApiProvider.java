/*
 * Creates the MainApi client on the middleware base URL with the AuthorizedClientFactory client
 * and Gson bodies. The setup matches BaseRetrofitProvider's, and matches ServiceApiProvider's
 * except that no call adapter factory is added. MainApi methods can therefore only return types
 * that Retrofit's built-in adapters handle.
 */
package br.com.garlebex.roadcardapp;

import android.content.Context;

import app.data.api.MainApi;
import app.network.client.AuthorizedClientFactory;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MiddlewareApiProvider extends k<MainApi> implements l<i.a.a.k0.l<? extends Object>, MainApi> {
    public final Context appContext;

    public MiddlewareApiProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public MainApi d(i.a.a.k0.l<? extends Object> lVar) {
        Intrinsics.checkNotNullParameter(lVar, "$this$singleton");
        int beginValue = MainApi.COMPANION;
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Retrofit.Builder bVar = new Retrofit.Builder();
        bVar.baseUrl("https://service.example/caminhoneiro-backend/api/v06/middleware/");
        // Same createClient arguments as ServiceApiProvider, with 6 as the last one;
        // UpdateApiProvider passes 2 there.
        bVar.client(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, context, null, false, 6));
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        bVar.addConverterFactory(converterFactory);
        Retrofit b = bVar.build();
        Intrinsics.checkNotNullExpressionValue(b, "Builder()\n        .baseU…reate())\n        .build()");
        // A new Retrofit and a new MainApi proxy are built on every d call.
        Object b2 = b.create(MainApi.class);
        Intrinsics.checkNotNullExpressionValue(b2, "RetrofitFactory.createRe…stApiService::class.java)");
        return (MainApi) b2;
    }
}
