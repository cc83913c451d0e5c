/*
 * Shows a warning dialog whenever a provisioned-tariff amount is posted. The Double is formatted
 * as Brazilian currency and placed into the provisioned-tariff message resource.
 */
package app.redemption.transfer;

import br.com.garlebex.roadcardapp.R;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;
import androidx.lifecycle.Observer;

public final class ProvisionedTariffObserver implements Observer {
    public final RedemptionFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        RedemptionFragment redemptionFragment = this.fragment;
        Double it = (Double) obj;
        r.u.g<Object>[] properties = null;
        String string = redemptionFragment.getString(R.string.msg_redemption_value_provisioned_tariff);
        // Unboxing a null value throws NullPointerException here.
        double doubleValue = it;
        // pt-BR currency style, for example 3.5 gives R$ followed by 3,50.
        String format = NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(doubleValue);
        Object[] result = {format};
        // The message resource takes one format argument, the formatted amount.
        String format2 = String.format(string, Arrays.copyOf(result, 1));
        redemptionFragment.showWarningDialog(format2);
    }

    public ProvisionedTariffObserver(RedemptionFragment fragment) {
        this.fragment = fragment;
    }

}
