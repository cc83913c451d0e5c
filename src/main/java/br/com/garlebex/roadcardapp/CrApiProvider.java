/*
 * Creates the DocumentExtractApi client. It builds a Retrofit on the middleware base URL with the
 * plain HttpClientFactory client, Gson bodies and a coroutine call adapter, then turns it into an
 * implementation of the interface. The Context given to the constructor is kept only to build that
 * HTTP client.
 */
package br.com.garlebex.roadcardapp;

import android.content.Context;


import app.data.api.DocumentExtractApi;
import app.network.client.HttpClientFactory;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

import retrofit2.Retrofit;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CrApiProvider extends k<DocumentExtractApi> implements l<i.a.a.k0.l<? extends Object>, DocumentExtractApi> {
    public final Context appContext;

    public CrApiProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public DocumentExtractApi d(i.a.a.k0.l<? extends Object> lVar) {
        Intrinsics.checkNotNullParameter(lVar, "$this$singleton");
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        Retrofit.Builder bVar = new Retrofit.Builder();
        bVar.baseUrl("https://service.example/caminhoneiro-backend/api/v06/middleware/");
        // Uses HttpClientFactory, not the AuthorizedClientFactory that MiddlewareApiProvider and
        // ServiceApiProvider use against the same base URL.
        bVar.client(HttpClientFactory.createClient(context));
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        bVar.addConverterFactory(converterFactory);
        CoroutineCallAdapterFactory callAdapterFactory = CoroutineCallAdapterFactory.create();
        // Adds the same kind of call adapter factory as IpApiProvider and ServiceApiProvider; the
        // middleware and BaseRetrofit providers add none.
        bVar.addCallAdapterFactory(callAdapterFactory);
        // Retrofit.create returns a proxy whose methods are driven by DocumentExtractApi's
        // annotations. A new Retrofit and proxy are built on every d call.
        Object b = bVar.build().create(DocumentExtractApi.class);
        Intrinsics.checkNotNullExpressionValue(b, "Builder()\n              …CRServiceApi::class.java)");
        return (DocumentExtractApi) b;
    }
}
