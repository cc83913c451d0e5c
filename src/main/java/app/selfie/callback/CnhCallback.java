/*
 * Turns the outcome of an asynchronous Retrofit call for an ExtractCnhResponse into exactly one
 * call to onCnhExtracted on the listener given at construction. A response with status 200 passes
 * its body on; any other status, and any transport failure reported to onFailure, passes null
 * instead, so the listener cannot tell these cases apart and must read null as "no result".
 */
package app.selfie.callback;

import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import kotlin.jvm.internal.Intrinsics;

public final class CnhCallback implements Callback<ExtractCnhResponse> {
    public final OcrViewModel.DocumentResultListener listener;

    public CnhCallback(OcrViewModel.DocumentResultListener documentResultListener) {
        this.listener = documentResultListener;
    }

    @Override
    public void onResponse(Call<ExtractCnhResponse> call, Response<ExtractCnhResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The body is passed on only when response.code() is exactly 200; any other value gives null,
        // just as a failure does.
        this.listener.onCnhExtracted(response.code() == 200 ? response.body() : null);
    }

    @Override
    public void onFailure(Call<ExtractCnhResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.listener.onCnhExtracted(null);
    }
}
