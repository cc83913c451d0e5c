/*
 * Click handler that makes its ContactConfirmation show the change prompt with type 1, which
 * selects the cellphone wording.
 */
package app.password.forgot.confirm;

import android.view.View;

public final class ChangeCellphoneClick implements View.OnClickListener {
    public final ContactConfirmation confirmation;

    public ChangeCellphoneClick(ContactConfirmation contactConfirmation) {
        this.confirmation = contactConfirmation;
    }

    @Override
    public final void onClick(View view) {
        this.confirmation.showChangeConfirmation(1);
    }
}
