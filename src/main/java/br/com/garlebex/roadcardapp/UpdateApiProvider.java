package br.com.garlebex.roadcardapp;

import android.content.Context;

import com.google.gson.GsonBuilder;

import f.j.a.a.a.a.c;

import java.util.concurrent.TimeUnit;

import app.data.api.DriverApi;
import app.network.client.AuthorizedClientFactory;

import r.r.b.l;
import r.r.c.j;
import r.r.c.k;

import u.e0;

import w.b0;
import w.g0.a.a;

public final class UpdateApiProvider extends k<DriverApi> implements l<i.a.a.k0.l<? extends Object>, DriverApi> {
    public final Context appContext;

    public UpdateApiProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public DriverApi d(i.a.a.k0.l<? extends Object> lVar) {
        j.e(lVar, "$this$singleton");
        int beginValue = DriverApi.BEGIN_VALUE;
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
        // The last argument is 2 here, while the other middleware providers pass 6. Keep that
        // difference in mind before merging this setup with theirs.
        bVar.c(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, context, null, false, 2));
        // Unlike the other providers, this d entry is built from a Gson with serializeNulls, so
        // null fields are written as explicit JSON null instead of being left out.
        bVar.d.add(a.d(new GsonBuilder().serializeNulls().create()));
        c cVar = new c(null);
        bVar.e.add(cVar);
        Object b2 = bVar.b().b(DriverApi.class);
        j.d(b2, "Builder()\n              …AndUpdateApi::class.java)");
        return (DriverApi) b2;
    }
}
