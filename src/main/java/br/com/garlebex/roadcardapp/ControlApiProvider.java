package br.com.garlebex.roadcardapp;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import app.data.api.AppVersionApi;
import app.network.client.AuthorizedClientFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a new Retrofit service on every invoke, using the Context captured at construction.
 */
public final class ControlApiProvider extends Lambda<AppVersionApi> implements Function1<i.a.a.k0.l<? extends Object>, AppVersionApi> {
    public final Context context;

    public ControlApiProvider(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final AppVersionApi invoke(i.a.a.k0.l<? extends Object> receiver) {
        Context context = this.context;
        OkHttpClient.Builder timeoutBuilder = new OkHttpClient().newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        timeoutBuilder.b(90L, unit);
        timeoutBuilder.d(90L, unit);
        timeoutBuilder.f(90L, unit);
        // This client is built but not handed to Retrofit; the authorized client below is used instead.
        new OkHttpClient(timeoutBuilder);
        Retrofit.Builder bVar = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path lacks a trailing slash.
        bVar.baseUrl("https://cloud.backend.example/caminhoneiro-backend/api/v06/middleware/");
        OkHttpClient client = AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, context, null, false, 6);
        bVar.client(client);
        // Default Gson, so strings arrive without the HTML unescaping the push API applies.
        bVar.d.add(GsonConverterFactory.create());
        bVar.e.add(new CoroutineCallAdapterFactory(null));
        // create returns a proxy implementing AppVersionApi; the cast restores its static type.
        Object b = bVar.build().create(AppVersionApi.class);
        return (AppVersionApi) b;
    }
}
