/*
 * Click handler that makes its ContactConfirmation show the change prompt with type 2, which
 * selects the e-mail wording.
 */
package app.password.forgot.confirm;

import android.view.View;

public final class ChangeEmailClick implements View.OnClickListener {
    public final ContactConfirmation confirmation;

    public ChangeEmailClick(ContactConfirmation contactConfirmation) {
        this.confirmation = contactConfirmation;
    }

    @Override
    public final void onClick(View view) {
        this.confirmation.showChangeConfirmation(2);
    }
}
