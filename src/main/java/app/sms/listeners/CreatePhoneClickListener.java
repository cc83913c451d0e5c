/*
 * Clears the displayed error state of the phone creation screen whenever the attached view is
 * clicked, by delegating to the activity's resetErrors.
 */
package app.sms.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.sms.CreatePhoneActivity;

public final class CreatePhoneClickListener implements View.OnClickListener {
    public final CreatePhoneActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.resetErrors();
    }

    public CreatePhoneClickListener(CreatePhoneActivity createPhoneActivity) {
        this.activity = createPhoneActivity;
    }
}
