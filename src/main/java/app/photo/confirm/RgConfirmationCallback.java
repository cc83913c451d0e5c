/*
 * Relays an RG extraction result to the front-side confirmation activity's saveAndNavigate,
 * keeping only the activity it was constructed with and adding no logic.
 */
package app.photo.confirm;

import app.selfie.callback.OcrViewModel;
import br.com.garlebex.roadcardapp.data.network.response.ExtractRgResponse;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmationRgActivity;

final public class RgConfirmationCallback implements OcrViewModel.RgResultListener {

    public final ConfirmationRgActivity activity;

    public RgConfirmationCallback(ConfirmationRgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRgExtracted(ExtractRgResponse response) {
        activity.saveAndNavigate(response);
    }
}
