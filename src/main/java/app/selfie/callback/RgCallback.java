/*
 * Delivers the result of an asynchronous Retrofit call for an ExtractRgResponse as a single
 * onRgExtracted call on the listener. The parsed body goes through only with status 200. Every
 * other status, as well as a failure reported to onFailure, delivers null, so null is the sole
 * signal that no data arrived.
 */
package app.selfie.callback;

import br.com.garlebex.roadcardapp.data.network.response.ExtractRgResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import kotlin.jvm.internal.Intrinsics;

public final class RgCallback implements Callback<ExtractRgResponse> {
    public final OcrViewModel.RgResultListener listener;

    public RgCallback(OcrViewModel.RgResultListener rgResultListener) {
        this.listener = rgResultListener;
    }

    @Override
    public void onResponse(Call<ExtractRgResponse> call, Response<ExtractRgResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The body is passed on only when response.code() is exactly 200; any other value gives null,
        // just as a failure does.
        this.listener.onRgExtracted(response.code() == 200 ? response.body() : null);
    }

    @Override
    public void onFailure(Call<ExtractRgResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.listener.onRgExtracted(null);
    }
}
