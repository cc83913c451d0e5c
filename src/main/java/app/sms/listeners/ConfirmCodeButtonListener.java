package app.sms.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;

public final class ConfirmCodeButtonListener implements View.OnClickListener {
    public final ConfirmCodeActivity activity;

    public ConfirmCodeButtonListener(ConfirmCodeActivity confirmCodeActivity) {
        this.activity = confirmCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        ConfirmCodeActivity this$0 = this.activity;
        // Each click adds a new CountdownObserver, and earlier ones stay registered for the
        // activity's lifecycle.
        this$0.getViewModel().remainingSeconds.observe(this$0, new CountdownObserver(this$0));
    }
}
