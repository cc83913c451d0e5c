package app.selfie.callback;

import br.com.garlebex.roadcardapp.data.network.response.ExtractRgResponse;

import w.a0;
import w.d;
import w.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class RgCallback implements f_2<ExtractRgResponse> {
    public final OcrViewModel.RgResultListener listener;

    public RgCallback(OcrViewModel.RgResultListener rgResultListener) {
        this.listener = rgResultListener;
    }

    @Override // w.f_2
    public void a(d<ExtractRgResponse> call, a0<ExtractRgResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The body is passed on only when response.a.k is exactly 200; any other value gives null,
        // just as a failure does.
        this.listener.onRgExtracted(response.a.k == 200 ? response.b : null);
    }

    @Override // w.f_2
    public void b(d<ExtractRgResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A failed call also reports null, matching the non-200 case.
        this.listener.onRgExtracted(null);
    }
}
