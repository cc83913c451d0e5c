/*
 * Opens the bank details popup menu anchored on the type selector. It hides the option the
 * transient driver cannot use and installs PaymentMenuItemClickListener to handle the choice.
 */
package app.driver.viewmodel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.bankDetails.BankDetailActivity;

public final class PaymentTypeClickListener implements View.OnClickListener {
    public final BankDetailActivity activity;

    public PaymentTypeClickListener(BankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BankDetailActivity activity = this.activity;
        PopupMenu menu = new PopupMenu(activity, (LinearLayout) activity.findViewById(R.id.select_type_bank_details));
        menu.getMenuInflater().inflate(R.menu.menu_bank_details, menu.getMenu());
        // getTransientDriver must return a non-null driver here, or the next check throws.
        MidDriver driver = activity.getTransientDriver();
        // hasOnlyCard is checked first, and when it is true the deposit account check is skipped.
        // At most one item is hidden, and both stay visible when neither check holds.
        if (driver.hasOnlyCard()) {
            menu.getMenu().findItem(R.id.account).setVisible(false);
        } else if (driver.hasOnlyDepositAccount()) {
            menu.getMenu().findItem(R.id.card_number).setVisible(false);
        }

        menu.setOnMenuItemClickListener(new PaymentMenuItemClickListener(activity));
        menu.show();
    }
}
