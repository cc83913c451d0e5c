/*
 * Relays an RG extraction result to the back-side confirmation activity, which saves it and moves
 * on; the listener adds no logic and holds the activity it was constructed with.
 */
package app.photo.confirm;

import app.selfie.callback.OcrViewModel;
import br.com.garlebex.roadcardapp.data.network.response.ExtractRgResponse;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmationRgBackActivity;

final public class RgBackConfirmationCallback implements OcrViewModel.RgResultListener {

    public final ConfirmationRgBackActivity activity;

    public RgBackConfirmationCallback(ConfirmationRgBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRgExtracted(final ExtractRgResponse response) {
        this.activity.saveAndNavigate(response);
    }
}
