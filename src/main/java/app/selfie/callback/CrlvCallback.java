package app.selfie.callback;

import br.com.garlebex.roadcardapp.data.network.response.ExtractCrlvResponse;

import w.a0;
import w.d;
import w.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class CrlvCallback implements f_2<ExtractCrlvResponse> {
    public final OcrViewModel.DocumentResultListener listener;

    public CrlvCallback(OcrViewModel.DocumentResultListener documentResultListener) {
        this.listener = documentResultListener;
    }

    @Override // w.f_2
    public void a(d<ExtractCrlvResponse> call, a0<ExtractCrlvResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The body is passed on only when response.a.k is exactly 200; any other value gives null,
        // just as a failure does.
        this.listener.onCrlvExtracted(response.a.k == 200 ? response.b : null);
    }

    @Override // w.f_2
    public void b(d<ExtractCrlvResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A failed call also reports null, so the listener cannot tell a failure from a non-200
        // reply.
        this.listener.onCrlvExtracted(null);
    }
}
