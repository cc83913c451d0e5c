package br.com.garlebex.roadcardapp;

import android.content.Context;

import f.j.a.a.a.a.c;

import app.data.api.RootApi;
import app.network.client.HttpClientFactory;

import r.r.b.l;
import r.r.c.j;
import r.r.c.k;

import w.b0;

public final class IpApiProvider extends k<RootApi> implements l<i.a.a.k0.l<? extends Object>, RootApi> {
    public final Context appContext;

    public IpApiProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public RootApi d(i.a.a.k0.l<? extends Object> lVar) {
        j.e(lVar, "$this$singleton");
        Context context = this.appContext;
        j.e(context, "context");
        b0.b bVar = new b0.b();
        bVar.a("http://checkip.amazonaws.com");
        // Uses HttpClientFactory rather than AuthorizedClientFactory, and a different base URL
        // from the middleware providers.
        bVar.c(HttpClientFactory.createClient(context));
        // The d list gets a w.g0.b.k here instead of the a.c() entry that the middleware providers
        // add.
        w.g0.b.k kVar = new w.g0.b.k();
        bVar.d.add(kVar);
        c cVar = new c(null);
        bVar.e.add(cVar);
        Object b = bVar.b().b(RootApi.class);
        j.d(b, "Builder()\n              …create(IpApi::class.java)");
        return (RootApi) b;
    }
}
