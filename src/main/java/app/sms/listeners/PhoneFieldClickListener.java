package app.sms.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.sms.CreatePhoneActivity;

/**
 * Touching the phone field clears the marks left by a failed validation.
 */
public final class PhoneFieldClickListener implements View.OnClickListener {
    public final CreatePhoneActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.resetErrors();
    }

    public PhoneFieldClickListener(CreatePhoneActivity createPhoneActivity) {
        this.activity = createPhoneActivity;
    }
}
