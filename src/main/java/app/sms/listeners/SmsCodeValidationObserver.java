/*
 * Reacts to each SMS code validation result on the SMS check screen, and every result shows a long
 * toast. A valid result also completes the current analytics event and loads the stored Login.
 * With no CNPJ, the pin view model checks right away whether the driver is blocked, by CPF. With a
 * CNPJ, a MessageDialog asking for the CPF is shown, and LoginCpfClickListener runs the same check
 * when it is clicked.
 */
package app.sms.listeners;

import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.analytics.Analytics;
import app.util.PreferencesKt;
import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeValidationObserver implements Observer<Object> {

    public final SmsCheckActivity activity;

    @Override
    public final void onChanged(Object object) {
        SmsCheckActivity this$0 = activity;
        Boolean isValid = (Boolean) object;
        // A null result fails here, so the view model must always post true or false.
        Intrinsics.checkNotNull(isValid);
        String string = this$0.getString(isValid.booleanValue() ? R.string.valid_sms_code : R.string.invalid_code_verification);
        Toast.makeText(this$0, string, Toast.LENGTH_LONG).show();
        if (isValid.booleanValue()) {
            Analytics.AnalyticsEvent companion = Analytics.currentEvent;
            Intrinsics.checkNotNull(companion);
            // Analytics.currentEvent must be set before a valid code arrives; its own name is
            // stored under "Concluído", then it is sent.
            companion.getParams().put("Concluído", companion.name);
            companion.send();
            Login login = PreferencesKt.getLogin(this$0);
            String cnpj = login.getCnpj();
            // A null CNPJ and an empty one both skip the dialog.
            if (cnpj == null || cnpj.length() == 0) {
                this$0.getPinViewModel().checkDriverBlocked(login.getCpf());
                return;
            }
            MessageDialog messageDialog = new MessageDialog();
            String string2 = this$0.getString(R.string.you_must_inform_cpf);
            LayoutInflater layoutInflater = this$0.getLayoutInflater();
            messageDialog.inflateMessage(this$0, string2, layoutInflater);
            MessageDialog.configure$default(messageDialog, new LoginCpfClickListener(this$0, login), null, false, 6, null);
        }
    }

    public SmsCodeValidationObserver(SmsCheckActivity smsCheckActivity) {
        this.activity = smsCheckActivity;
    }
}
