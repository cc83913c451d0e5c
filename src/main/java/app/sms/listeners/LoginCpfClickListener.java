/*
 * Click handler on the CPF notice dialog of the SMS check screen: each click asks the pin view
 * model to run checkDriverBlocked with the CPF of the Login that SmsCodeValidationObserver passed
 * in.
 */
package app.sms.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;

public final class LoginCpfClickListener implements View.OnClickListener {

    public final SmsCheckActivity activity;

    public final Login login;

    public LoginCpfClickListener(SmsCheckActivity smsCheckActivity, Login login) {
        this.activity = smsCheckActivity;
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        SmsCheckActivity this$0 = this.activity;
        Login login = this.login;
        this$0.getPinViewModel().checkDriverBlocked(login.getCpf());
    }
}
