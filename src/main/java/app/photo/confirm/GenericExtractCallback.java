/*
 * OCR listener used by CnhPictureClickListener on the generic document screen. The extracted
 * driver's license is handed to openDriverLicenseResume, and a vehicle document result is dropped.
 */
package app.photo.confirm;

import app.selfie.callback.OcrViewModel;
import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractCrlvResponse;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmPictureDocumentsGenericActivity;

public final class GenericExtractCallback implements OcrViewModel.DocumentResultListener {
    public final ConfirmPictureDocumentsGenericActivity activity;

    public GenericExtractCallback(ConfirmPictureDocumentsGenericActivity confirmPictureDocumentsGenericActivity) {
        this.activity = confirmPictureDocumentsGenericActivity;
    }

    @Override
    public void onCrlvExtracted(ExtractCrlvResponse it) {
    }

    @Override
    public void onCnhExtracted(ExtractCnhResponse it) {
        this.activity.openDriverLicenseResume(it);
    }
}
