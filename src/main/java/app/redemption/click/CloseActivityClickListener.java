/*
 * Closes the redemption form screen when the attached view is clicked, by calling finish() on the
 * activity it holds.
 */
package app.redemption.click;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.redemption.form.FormRedemptionActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final FormRedemptionActivity activity;

    public CloseActivityClickListener(FormRedemptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
