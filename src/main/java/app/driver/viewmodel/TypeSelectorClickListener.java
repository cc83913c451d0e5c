/*
 * Forwards a click to the bank details type selector by calling performClick on it, so whatever
 * click listener is attached to that selector runs as if it had been tapped directly.
 */
package app.driver.viewmodel;

import android.view.View;
import android.widget.LinearLayout;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.bankDetails.BankDetailActivity;

public final class TypeSelectorClickListener implements View.OnClickListener {
    public final BankDetailActivity activity;

    public TypeSelectorClickListener(BankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BankDetailActivity activity = this.activity;
        ((LinearLayout) activity.findViewById(R.id.select_type_bank_details)).performClick();
    }
}
