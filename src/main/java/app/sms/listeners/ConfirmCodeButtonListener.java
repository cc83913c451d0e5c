package app.sms.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;

public final class ConfirmCodeButtonListener implements View.OnClickListener {
    public final ConfirmCodeActivity activity;
    private CountdownObserver countdownObserver;

    public ConfirmCodeButtonListener(ConfirmCodeActivity confirmCodeActivity) {
        this.activity = confirmCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        ConfirmCodeActivity this$0 = this.activity;
        // Each click replaces the CountdownObserver added by an earlier click, so only one stays
        // registered for the activity's lifecycle.
        if (this.countdownObserver != null) {
            this$0.getViewModel().remainingSeconds.removeObserver(this.countdownObserver);
        }
        this.countdownObserver = new CountdownObserver(this$0);
        this$0.getViewModel().remainingSeconds.observe(this$0, this.countdownObserver);
    }
}
