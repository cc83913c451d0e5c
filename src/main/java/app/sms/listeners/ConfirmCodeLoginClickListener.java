/*
 * Click handler on the CPF notice dialog of the confirm-code screen: each click asks the
 * activity's view model to run checkDriverBlocked with the CPF of the Login it was built with,
 * which ConfirmCodeResultObserver passes in.
 */
package app.sms.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;

public final class ConfirmCodeLoginClickListener implements View.OnClickListener {
    public final ConfirmCodeActivity activity;
    public final Login login;

    public ConfirmCodeLoginClickListener(ConfirmCodeActivity confirmCodeActivity, Login login) {
        this.activity = confirmCodeActivity;
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        ConfirmCodeActivity this$0 = this.activity;
        Login login = this.login;
        this$0.getViewModel().checkDriverBlocked(login.getCpf());
    }
}
