package br.com.garlebex.roadcardapp;

import android.content.Context;

import f.j.a.a.a.a.c;

import java.util.concurrent.TimeUnit;

import app.data.api.DriverPaymentApi;
import app.network.client.AuthorizedClientFactory;

import r.r.b.l;
import r.r.c.j;
import r.r.c.k;

import u.e0;

import w.b0;
import w.g0.a.a;

/**
 * Holds the Context given at construction and builds a new DriverPaymentApi on every call to d.
 */
public final class ServiceApiProvider extends k<DriverPaymentApi> implements l<i.a.a.k0.l<? extends Object>, DriverPaymentApi> {
    public final Context appContext;

    public ServiceApiProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public DriverPaymentApi d(i.a.a.k0.l<? extends Object> lVar) {
        j.e(lVar, "$this$singleton");
        int beginValue = DriverPaymentApi.BEGIN_VALUE;
        Context context = this.appContext;
        j.e(context, "context");
        // A client with 90-second timeouts is built here but not handed to the Retrofit builder.
        e0.a b = new e0().b();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        b.b(90, timeUnit);
        b.d(90, timeUnit);
        b.f(90, timeUnit);
        e0 e0Var = new e0(b);
        b0.b bVar = new b0.b();
        bVar.a("https://service.example/caminhoneiro-backend/api/v06/middleware/");
        // The last argument is 6, matching MiddlewareApiProvider; UpdateApiProvider, which is
        // otherwise alike, passes 2 and uses a serializeNulls Gson.
        bVar.c(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, context, null, false, 6));
        a c = a.c();
        bVar.d.add(c);
        c cVar = new c(null);
        // Besides the a.c() entry, an e entry is added here, which MiddlewareApiProvider does not
        // add.
        bVar.e.add(cVar);
        Object b2 = bVar.b().b(DriverPaymentApi.class);
        j.d(b2, "Builder()\n              …alServiceApi::class.java)");
        return (DriverPaymentApi) b2;
    }
}
