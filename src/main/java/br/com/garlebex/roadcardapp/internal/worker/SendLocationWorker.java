/*
 * Background work that reads the device's last known location and uploads it for the stored user.
 * doWork asks the fused location client for the last location and attaches a
 * LocationSuccessListener, which is given this worker. sendLocation builds a new Retrofit client
 * on each call and enqueues the upload. LocationSendCallback then handles the outcome of that
 * upload.
 */
package br.com.garlebex.roadcardapp.internal.worker;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.TimeUnit;

import app.data.api.DriverPositionApi;
import app.network.client.AuthorizedClientFactory;
import app.util.text.DocumentTextKt;
import app.util.PreferencesKt;
import app.location.listener.LocationSuccessListener;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

public final class SendLocationWorker extends Worker {

    public final Context context;

    /**
     * Nothing is sent when the processed cpf is empty. location is dereferenced for its
     * coordinates, so it must not be null here.
     */
    public final void sendLocation(Context context, Location location) {
        String cpf = DocumentTextKt.stripPhoneFormatting(PreferencesKt.getUserCpf(context));
        if (cpf.length() > 0) {
            // This client is built but never used; the Retrofit instance uses the authorized client below
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(90L, unit);
            clientBuilder.readTimeout(90L, unit);
            clientBuilder.writeTimeout(90L, unit);
            clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://backend.example/caminhoneiro-backend/api/v06/middleware/");
            retrofitBuilder.client(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, context, null, false, 6));
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            retrofitBuilder.addConverterFactory(converterFactory);
            CoroutineCallAdapterFactory callAdapterFactory = CoroutineCallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            final DriverPositionApi service = (DriverPositionApi) retrofitBuilder.build().create(DriverPositionApi.class);
            // enqueue returns at once and runs the request asynchronously. The callback gets the
            // same context and location so it can record the coordinates once the server accepts
            // them.
            service.sendPosition(cpf, location.getLatitude(), location.getLongitude()).enqueue(new LocationSendCallback(context, location));
        }
    }

    public SendLocationWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
    }

    @Override
    public Result doWork() {
        Log.d("SendLocation", "Iniciando tentativa de envio");
        FusedLocationProviderClient fusedLocationClient;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        Task<Location> task = fusedLocationClient.getLastLocation();

        // getLastLocation completes later, so the listener may run after doWork has returned. The
        // Success result below is returned whether or not a location is ever found or sent.
        if (task != null) {
            task.addOnSuccessListener(new LocationSuccessListener(this));
        }

        final Result.Success resultDone = new Result.Success();
        return resultDone;
    }


}
