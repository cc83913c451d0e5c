/*
 * Click listener that calls the activity's createPhoneClickListener2 on every click, whatever view
 * was clicked.
 */
package app.sms.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.sms.CreatePhoneActivity;

public final class CreatePhoneClickListener2 implements View.OnClickListener {
    public final CreatePhoneActivity activity;

    public CreatePhoneClickListener2(CreatePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.createPhoneClickListener2();
    }
}
