/*
 * Handles a choice in the bank details popup menu. The account item defers to the activity's
 * showAccountOption. The card number item hides the account and due date container, shows the card
 * container, sets the selected option label and records CARD_NUMBER on the DriverViewModel. Any
 * other item returns false, meaning the click was not handled here.
 */
package app.driver.viewmodel;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.BankDetailsOption;
import br.com.garlebex.roadcardapp.ui.bankDetails.BankDetailActivity;

public final class PaymentMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final BankDetailActivity activity;

    public PaymentMenuItemClickListener(BankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        BankDetailActivity activity = this.activity;
        int itemId = it.getItemId();
        boolean handled = true;
        if (itemId == R.id.account) {
            activity.showAccountOption();
        } else if (it.getItemId() == R.id.card_number) {
            ((LinearLayout) activity.findViewById(R.id.container_accout_due_date)).setVisibility(View.GONE);
            ((LinearLayout) activity.findViewById(R.id.container_card)).setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(R.id.bank_details_option_selected)).setText(activity.getString(R.string.card_number_option));
            DriverViewModel viewModel = activity.getDetailsViewModel();
            // This field, not the visible containers, is what SaveClickListener checks to choose
            // card validation over agency and account validation.
            viewModel.bankDetailsOption = BankDetailsOption.CARD_NUMBER;
        } else {
            handled = false;
        }

        return handled;
    }
}
