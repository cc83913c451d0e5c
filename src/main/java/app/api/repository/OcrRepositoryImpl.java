/*
 * Routes each of the three uploads to the matching DocumentExtractApi method after rejecting a
 * null file part. The Call is returned unexecuted, so the upload starts only when the caller runs
 * it.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractCrlvResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractRgResponse;

import okhttp3.MultipartBody;

import app.data.api.DocumentExtractApi;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class OcrRepositoryImpl implements OcrRepository {
    public final DocumentExtractApi ocrApi;

    public OcrRepositoryImpl(DocumentExtractApi ocrService) {
        Intrinsics.checkNotNullParameter(ocrService, "ocrService");
        this.ocrApi = ocrService;
    }

    @Override
    public Call<ExtractCrlvResponse> extractCrlv(MultipartBody.Part file) {
        // The part is passed through as is; the caller is responsible for building its body and
        // form name.
        Intrinsics.checkNotNullParameter(file, "file");
        return ocrApi.extractCrlv(file);
    }

    @Override
    public Call<ExtractRgResponse> extractRg(MultipartBody.Part file) {
        // Same pattern as extractCrlv, with the result typed as ExtractRgResponse.
        Intrinsics.checkNotNullParameter(file, "file");
        return ocrApi.extractRg(file);
    }

    @Override
    public Call<ExtractCnhResponse> extractCnh(MultipartBody.Part file) {
        // Same pattern, routed to extractCnh.
        Intrinsics.checkNotNullParameter(file, "file");
        return ocrApi.extractCnh(file);
    }
}
