/*
 * Confirms a sent SMS on the confirm-code screen only once the activity's countdown has expired.
 * Then it shows the toast, brings back the pin entry layout and hides the resend layout.
 */
package app.sms.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SmsSentToastObserver implements Observer<Object> {

    public final ConfirmCodeActivity activity;

    public SmsSentToastObserver(ConfirmCodeActivity confirmCodeActivity) {
        this.activity = confirmCodeActivity;
    }

    @Override
    public final void onChanged(Object object) {
        ConfirmCodeActivity this$0 = this.activity;
        Boolean isSent = (Boolean) object;
        Intrinsics.checkNotNull(isSent);
        // Both conditions must hold: an SMS sent while the countdown is still running gives no
        // toast and leaves the resend layout in place.
        if (isSent.booleanValue() && this$0.countdown.isExpired(false)) {
            Toast.makeText(this$0, R.string.sms_sent_successfully, Toast.LENGTH_LONG).show();
            ((LinearLayout) this$0.findViewById(R.id.pincode_layout)).setVisibility(View.VISIBLE);
            this$0.findViewById(R.id.sendSmsAgainLayout).setVisibility(View.GONE);
        }
    }
}
