package br.com.garlebex.roadcardapp;

import android.content.Context;

import app.data.api.MainApi;
import app.network.client.AuthorizedClientFactory;

import r.r.b.l;
import r.r.c.j;
import r.r.c.k;

import w.b0;
import w.g0.a.a;

/**
 * Holds the Context given at construction and builds a new MainApi on each call to d.
 */
public final class MiddlewareApiProvider extends k<MainApi> implements l<i.a.a.k0.l<? extends Object>, MainApi> {
    public final Context appContext;

    public MiddlewareApiProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public MainApi d(i.a.a.k0.l<? extends Object> lVar) {
        j.e(lVar, "$this$singleton");
        int beginValue = MainApi.BEGIN_VALUE;
        Context context = this.appContext;
        j.e(context, "context");
        j.e(context, "context");
        b0.b bVar = new b0.b();
        // This base URL string is repeated in five providers, so changing it here leaves the
        // others as they are.
        bVar.a("https://service.example/caminhoneiro-backend/api/v06/middleware/");
        // The last argument is 6, as in BaseRetrofitProvider and ServiceApiProvider;
        // UpdateApiProvider passes 2.
        bVar.c(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, context, null, false, 6));
        a c = a.c();
        bVar.d.add(c);
        b0 b = bVar.b();
        j.d(b, "Builder()\n        .baseU…reate())\n        .build()");
        Object b2 = b.b(MainApi.class);
        j.d(b2, "RetrofitFactory.createRe…stApiService::class.java)");
        return (MainApi) b2;
    }
}
