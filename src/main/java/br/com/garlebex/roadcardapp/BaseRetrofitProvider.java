package br.com.garlebex.roadcardapp;

import android.content.Context;

import app.network.client.AuthorizedClientFactory;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Returns the built Retrofit itself rather than a service made from it. MiddlewareApiProvider repeats
 * the same setup instead of reusing this one.
 */
public final class BaseRetrofitProvider extends k<Retrofit> implements l<i.a.a.k0.l<? extends Object>, Retrofit> {
    public final Context appContext;

    public BaseRetrofitProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public Retrofit d(i.a.a.k0.l<? extends Object> lVar) {
        Intrinsics.checkNotNullParameter(lVar, "$this$singleton");
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        Retrofit.Builder bVar = new Retrofit.Builder();
        bVar.baseUrl("https://service.example/caminhoneiro-backend/api/v06/middleware/");
        bVar.client(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, context, null, false, 6));
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        // No call adapter factory is added here, unlike in IpApiProvider, CrApiProvider,
        // UpdateApiProvider and ServiceApiProvider.
        bVar.addConverterFactory(converterFactory);
        Retrofit b = bVar.build();
        Intrinsics.checkNotNullExpressionValue(b, "Builder()\n        .baseU…reate())\n        .build()");
        return b;
    }
}
