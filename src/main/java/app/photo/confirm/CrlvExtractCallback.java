/*
 * OCR listener paired with DocumentPictureClickListener's "crlv" request. The extracted vehicle
 * document is passed to openVehicleDocumentResume, and a driver's license result is ignored.
 */
package app.photo.confirm;

import app.selfie.callback.OcrViewModel;
import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractCrlvResponse;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmPictureDocumentsGenericActivity;

public final class CrlvExtractCallback implements OcrViewModel.DocumentResultListener {
    public final ConfirmPictureDocumentsGenericActivity activity;

    public CrlvExtractCallback(ConfirmPictureDocumentsGenericActivity confirmPictureDocumentsGenericActivity) {
        this.activity = confirmPictureDocumentsGenericActivity;
    }

    @Override
    public void onCrlvExtracted(ExtractCrlvResponse it) {
        this.activity.openVehicleDocumentResume(it);
    }

    @Override
    public void onCnhExtracted(ExtractCnhResponse it) {
    }
}
