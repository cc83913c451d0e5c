/*
 * Uploads a document picture to OcrRepository for extraction and reports the parsed result through
 * the listener interfaces declared here. Each extract method wraps the file in a multipart part
 * named image, gets a Call from the repository and enqueues it, so the method returns at once. A
 * CnhCallback, CrlvCallback or RgCallback later calls the matching listener method with the body,
 * or with null.
 */
package app.selfie.callback;

import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractCrlvResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractRgResponse;

import app.api.repository.OcrRepository;
import app.ui.base.DriverInfoViewModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

public final class OcrViewModel extends DriverInfoViewModel {
    public final OcrRepository ocrRepository;

    /**
     * Implemented by the waiting screen; each request produces one call, with null when the
     * request failed or did not return 200.
     */
    public interface DocumentResultListener {
        void onCnhExtracted(ExtractCnhResponse extractCnhResponse);

        void onCrlvExtracted(ExtractCrlvResponse extractCrlvResponse);
    }

    public interface RgResultListener {
        void onRgExtracted(ExtractRgResponse extractRgResponse);
    }

    public OcrViewModel(OcrRepository ocrRepository) {
        Intrinsics.checkNotNullParameter(ocrRepository, "ocrRepository");
        this.ocrRepository = ocrRepository;
    }

    // Sends the picture as a multipart "image" part to the repository matching the document type.
    public final void extractDocument(File file, String type, DocumentResultListener documentResultListener) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(documentResultListener, "resultOCR");
        MediaType mediaType = MediaType.get("multipart/form-data");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(file, "$this$asRequestBody");
        // The body is built from the file itself, so the file must still exist when the request is
        // written; its name becomes the part's file name, e.g. /cache/doc.jpg gives doc.jpg.
        RequestBody asRequestBody = RequestBody.create(mediaType, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), asRequestBody);
        // Only the exact strings crlv and cnh match; any other type, including a change of case,
        // sends nothing, and the listener is never called.
        if (Intrinsics.areEqual(type, "crlv")) {
            this.ocrRepository.extractCrlv(part).enqueue(new CrlvCallback(documentResultListener));
        } else if (Intrinsics.areEqual(type, "cnh")) {
            this.ocrRepository.extractCnh(part).enqueue(new CnhCallback(documentResultListener));
        }
    }

    public final void extractRg(File file, RgResultListener rgResultListener) {
        Intrinsics.checkNotNullParameter(rgResultListener, "resultOCRRg");
        MediaType mediaType = MediaType.get("multipart/form-data");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(file, "$this$asRequestBody");
        RequestBody asRequestBody = RequestBody.create(mediaType, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), asRequestBody);
        this.ocrRepository.extractRg(part).enqueue(new RgCallback(rgResultListener));
    }
}
