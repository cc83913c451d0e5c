package br.com.garlebex.roadcardapp;

import android.content.Context;

import app.network.client.AuthorizedClientFactory;

import r.r.b.l;
import r.r.c.j;
import r.r.c.k;

import w.b0;
import w.g0.a.a;

/**
 * Returns the built b0 itself rather than a service made from it. MiddlewareApiProvider repeats
 * the same setup instead of reusing this one.
 */
public final class BaseRetrofitProvider extends k implements l<i.a.a.k0.l<? extends Object>, b0> {
    public final Context appContext;

    public BaseRetrofitProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public b0 d(i.a.a.k0.l<? extends Object> lVar) {
        j.e(lVar, "$this$singleton");
        Context context = this.appContext;
        j.e(context, "context");
        b0.b bVar = new b0.b();
        bVar.a("https://service.example/caminhoneiro-backend/api/v06/middleware/");
        bVar.c(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, context, null, false, 6));
        a c = a.c();
        // No e entry is added here, unlike in IpApiProvider, CrApiProvider, UpdateApiProvider and
        // ServiceApiProvider.
        bVar.d.add(c);
        b0 b = bVar.b();
        j.d(b, "Builder()\n        .baseU…reate())\n        .build()");
        return b;
    }
}
