/*
 * Reacts to each SMS code validation result on the confirm-code screen. Every result shows a long
 * toast. A valid result also completes the current analytics event and reads the stored Login. A
 * login without a CNPJ goes straight to the view model's driver-blocked check by CPF. Otherwise a
 * MessageDialog asks for the CPF, and its ConfirmCodeLoginClickListener runs that same check on
 * click.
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
import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmCodeResultObserver implements Observer<Object> {

    public final ConfirmCodeActivity activity;

    @Override
    public final void onChanged(Object object) {
        ConfirmCodeActivity this$0 = activity;
        Boolean isValid = (Boolean) object;
        // A null result fails here, so the observed value must always be true or false.
        Intrinsics.checkNotNull(isValid);
        String string = this$0.getString(isValid.booleanValue() ? R.string.valid_sms_code : R.string.invalid_code_verification);
        Toast.makeText(this$0, string, Toast.LENGTH_LONG).show();
        if (isValid.booleanValue()) {
            Analytics.AnalyticsEvent companion2 = Analytics.currentEvent;
            // Analytics.currentEvent must already be set when a valid result arrives; the event is
            // tagged with its own name under "Concluído" before it is sent.
            Intrinsics.checkNotNull(companion2);
            companion2.getParams().put("Concluído", companion2.name);
            companion2.send();
            Login login = PreferencesKt.getLogin(this$0);
            String cnpj = login.getCnpj();
            // Null and empty CNPJ take the same direct path, and no dialog is built.
            if (cnpj == null || cnpj.length() == 0) {
                this$0.getViewModel().checkDriverBlocked(login.getCpf());
                return;
            }
            MessageDialog messageDialog = new MessageDialog();
            String string2 = this$0.getString(R.string.you_must_inform_cpf);
            LayoutInflater layoutInflater = this$0.getLayoutInflater();
            messageDialog.inflateMessage(this$0, string2, layoutInflater);
            MessageDialog.configure$default(messageDialog, new ConfirmCodeLoginClickListener(this$0, login), null, false, 6, null);
        }
    }

    public ConfirmCodeResultObserver(ConfirmCodeActivity confirmCodeActivity) {
        this.activity = confirmCodeActivity;
    }
}
