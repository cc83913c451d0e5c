/*
 * Fills the redemption screen each time a Redemption is posted. It sets the driver name from
 * stored preferences, the travel id, the balance, the prefilled amount to use at the post and the
 * provisioned tariff. After those amounts, the tax-info visibility is refreshed and the payment
 * description line is set from the payment type.
 */
package app.redemption.transfer;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import app.text.StringUtilsKt;
import app.util.CurrencyFormatter;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Redemption;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class RedemptionObserver implements Observer {
    public final RedemptionFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        String str;
        RedemptionFragment redemptionFragment = this.fragment;
        Redemption it = (Redemption) obj;
        r.u.g<Object>[] properties = null;
        Context context = redemptionFragment.getContext();
        // A detached fragment has a null context, so this throws before any view is written. The
        // same context then reads the stored driver JSON, with "{}" as the fallback when the key
        // is absent.
        Objects.requireNonNull(context);
        ((TextView) redemptionFragment.getView().findViewById(R.id.txt_name)).setText(((MidDriver) StringUtilsKt.fromJsonChecked(context.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_mid_driver", "{}"), MidDriver.class, "Gson().fromJson(this, MidDriver::class.java)")).getName());
        ((TextView) redemptionFragment.getView().findViewById(R.id.txt_id_travel)).setText(String.valueOf(it.getIdTravel()));
        // The balance fills both its label and the post-value input, so the amount to use starts
        // as the whole balance. All three amounts go through formatCurrency with the same false
        // and 2 arguments.
        CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;
        ((TextView) redemptionFragment.getView().findViewById(R.id.txt_balance)).setText(CurrencyFormatter.formatCurrency(formatter, it.getBalance(), false, 2));
        ((EditText) redemptionFragment.getView().findViewById(R.id.edtValueToUseAtPost)).setText(CurrencyFormatter.formatCurrency(formatter, it.getBalance(), false, 2));
        ((TextView) redemptionFragment.getView().findViewById(R.id.txtProvisionedTariff)).setText(CurrencyFormatter.formatCurrency(formatter, it.getProvisionedTaxValue(), false, 2));
        redemptionFragment.updateTaxInfoVisibility();
        // Type 1 uses the card message, and type 2 the account message plus a bank-transfer icon.
        // Any other type writes an empty line. Only type 2 sets the compound drawable; the other
        // types leave whatever drawable the view already had. The payment description is the
        // single argument of either message.
        int paymentType = it.getPaymentType();
        if (paymentType == 1) {
            String string = redemptionFragment.getString(R.string.msg_redemption_end_card);
            Object[] args = {it.getPaymentDescription()};
            str = StringUtilsKt.formatArgs(args, args.length, string, "java.lang.String.format(this, *args)");
        } else if (paymentType != 2) {
            str = "";
        } else {
            String string2 = redemptionFragment.getString(R.string.txt_count_atention);
            Object[] args2 = {it.getPaymentDescription()};
            str = StringUtilsKt.formatArgs(args2, args2.length, string2, "java.lang.String.format(this, *args)");
            ((TextView) redemptionFragment.getView().findViewById(R.id.txt_num_final_card)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bank_transfer, 0, 0, 0);
        }
        ((TextView) redemptionFragment.getView().findViewById(R.id.txt_num_final_card)).setText(str);
    }

    public RedemptionObserver(RedemptionFragment fragment) {
        this.fragment = fragment;
    }

}
