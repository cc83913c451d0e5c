/*
 * Creates the DriverPaymentApi client on the middleware base URL with the AuthorizedClientFactory
 * client, Gson bodies and a coroutine call adapter, so interface methods may return Deferred
 * results. The stored Context is used only to build the HTTP client. A fresh Retrofit and proxy
 * come from each d call. Apart from the call adapter, the Retrofit setup is the same as
 * MiddlewareApiProvider's.
 */
package br.com.garlebex.roadcardapp;

import android.content.Context;


import java.util.concurrent.TimeUnit;

import app.data.api.DriverPaymentApi;
import app.network.client.AuthorizedClientFactory;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceApiProvider extends k<DriverPaymentApi> implements l<i.a.a.k0.l<? extends Object>, DriverPaymentApi> {
    public final Context appContext;

    public ServiceApiProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public DriverPaymentApi d(i.a.a.k0.l<? extends Object> lVar) {
        Intrinsics.checkNotNullParameter(lVar, "$this$singleton");
        int beginValue = DriverPaymentApi.COMPANION;
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        // A client with 90-second timeouts is built here but not handed to the Retrofit builder.
        OkHttpClient.Builder b = new OkHttpClient().newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        b.connectTimeout(90, timeUnit);
        b.readTimeout(90, timeUnit);
        b.writeTimeout(90, timeUnit);
        OkHttpClient e0Var = b.build();
        Retrofit.Builder bVar = new Retrofit.Builder();
        bVar.baseUrl("https://service.example/caminhoneiro-backend/api/v06/middleware/");
        // The createClient arguments here are the same as those in MiddlewareApiProvider and
        // BaseRetrofitProvider, including 6 as the last one.
        bVar.client(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, context, null, false, 6));
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        bVar.addConverterFactory(converterFactory);
        CoroutineCallAdapterFactory callAdapterFactory = CoroutineCallAdapterFactory.create();
        // Besides the GsonConverterFactory, a call adapter factory is added here, which
        // MiddlewareApiProvider does not add.
        bVar.addCallAdapterFactory(callAdapterFactory);
        // Retrofit.create requires DriverPaymentApi to be an interface and returns a proxy for it.
        // checkNotNullExpressionValue then ensures the value cast below is non-null.
        Object b2 = bVar.build().create(DriverPaymentApi.class);
        Intrinsics.checkNotNullExpressionValue(b2, "Builder()\n              …alServiceApi::class.java)");
        return (DriverPaymentApi) b2;
    }
}
