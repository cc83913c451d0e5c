package br.com.garlebex.roadcardapp;

import android.content.Context;

import com.google.gson.GsonBuilder;


import java.util.concurrent.TimeUnit;

import app.data.api.DriverApi;
import app.network.client.AuthorizedClientFactory;

import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class UpdateApiProvider extends k<DriverApi> implements l<i.a.a.k0.l<? extends Object>, DriverApi> {
    public final Context appContext;

    public UpdateApiProvider(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override // r.r.b.l
    public DriverApi d(i.a.a.k0.l<? extends Object> lVar) {
        Intrinsics.checkNotNullParameter(lVar, "$this$singleton");
        int beginValue = DriverApi.COMPANION;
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
        // The last argument is 2 here, while the other middleware providers pass 6. Keep that
        // difference in mind before merging this setup with theirs.
        bVar.client(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, context, null, false, 2));
        // Unlike the other providers, this converter factory is built from a Gson with serializeNulls, so
        // null fields are written as explicit JSON null instead of being left out.
        bVar.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()));
        CoroutineCallAdapterFactory callAdapterFactory = CoroutineCallAdapterFactory.create();
        bVar.addCallAdapterFactory(callAdapterFactory);
        Object b2 = bVar.build().create(DriverApi.class);
        Intrinsics.checkNotNullExpressionValue(b2, "Builder()\n              …AndUpdateApi::class.java)");
        return (DriverApi) b2;
    }
}
