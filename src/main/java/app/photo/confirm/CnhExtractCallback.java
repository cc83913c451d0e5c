/*
 * OCR result listener for CnhCaptureClickListener's "cnh" request. The extracted license data goes
 * to openDriverLicenseResume, and a vehicle document result is ignored.
 */
package app.photo.confirm;

import app.selfie.callback.OcrViewModel;
import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractCrlvResponse;
import br.com.garlebex.roadcardapp.ui.photo.confirm.CnhConfirmationActivity;

public final class CnhExtractCallback implements OcrViewModel.DocumentResultListener {
    public final CnhConfirmationActivity activity;

    public CnhExtractCallback(CnhConfirmationActivity cnhConfirmationActivity) {
        this.activity = cnhConfirmationActivity;
    }

    @Override
    public void onCrlvExtracted(ExtractCrlvResponse extractCrlvResponse) {
    }

    @Override
    public void onCnhExtracted(ExtractCnhResponse extractCnhResponse) {
        this.activity.openDriverLicenseResume(extractCnhResponse);
    }
}
