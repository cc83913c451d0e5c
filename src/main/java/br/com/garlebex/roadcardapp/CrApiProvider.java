package br.com.garlebex.roadcardapp;

import android.content.Context;

import f.j.a.a.a.a.c;

import app.data.api.DocumentExtractApi;
import app.network.client.HttpClientFactory;

import r.r.b.l;
import r.r.c.j;
import r.r.c.k;

import w.b0;
import w.g0.a.a;

public final class CrApiProvider extends k<DocumentExtractApi> implements l<i.a.a.k0.l<? extends Object>, DocumentExtractApi> {
    public final Context appContext;

    public CrApiProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public DocumentExtractApi d(i.a.a.k0.l<? extends Object> lVar) {
        j.e(lVar, "$this$singleton");
        Context context = this.appContext;
        j.e(context, "context");
        b0.b bVar = new b0.b();
        bVar.a("https://service.example/caminhoneiro-backend/api/v06/middleware/");
        // Uses the same base URL as MiddlewareApiProvider but builds on HttpClientFactory rather
        // than AuthorizedClientFactory.
        bVar.c(HttpClientFactory.createClient(context));
        a c = a.c();
        bVar.d.add(c);
        c cVar = new c(null);
        // Adds the same kind of e entry as IpApiProvider and ServiceApiProvider; the middleware
        // and BaseRetrofit providers add none.
        bVar.e.add(cVar);
        Object b = bVar.b().b(DocumentExtractApi.class);
        j.d(b, "Builder()\n              …CRServiceApi::class.java)");
        return (DocumentExtractApi) b;
    }
}
