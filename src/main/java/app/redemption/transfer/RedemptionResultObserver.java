/*
 * Moves the redemption screen to its result step when a Redemption is observed. It sets the
 * fragment's stage to 2, relabels the continue button to confirm, swaps the value layout for the
 * result layout and hides the provisioned-tax block. It locks the at-post field and resets the
 * transfer field to a masked zero. It then fills the result labels from the redemption's
 * recalculated balance, tariff, value to transfer and provisioned tax.
 */
package app.redemption.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CurrencyFormatter;
import app.util.mask.AmountTextWatcher;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Redemption;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class RedemptionResultObserver implements Observer {
    public final RedemptionFragment fragment;

    public RedemptionResultObserver(RedemptionFragment redemptionFragment) {
        this.fragment = redemptionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RedemptionFragment fragment = this.fragment;
        Redemption redemption = (Redemption) obj;
        // The stage is set before any view work, so it already reads 2 even if a later lookup
        // throws.
        fragment.stage = 2;
        // Every widget lookup except the at-post field is cast and used without a null check, so
        // the fragment's view and all these widgets must exist when a value arrives.
        View view = fragment.getView();
        ((Button) (view == null ? null : view.findViewById(R.id.btn_goon))).setText(fragment.getString(R.string.confirm));
        View valueLayoutParent = fragment.getView();
        ((LinearLayout) (valueLayoutParent == null ? null : valueLayoutParent.findViewById(R.id.layout_value))).setVisibility(View.GONE);
        View resultLayoutParent = fragment.getView();
        ((LinearLayout) (resultLayoutParent == null ? null : resultLayoutParent.findViewById(R.id.layout_result))).setVisibility(View.VISIBLE);
        View impostsParent = fragment.getView();
        ((LinearLayout) (impostsParent == null ? null : impostsParent.findViewById(R.id.provisionedImposts))).setVisibility(View.GONE);
        View postValueParent = fragment.getView();
        EditText text = (EditText) (postValueParent == null ? null : postValueParent.findViewById(R.id.edtValueToUseAtPost));
        if (text != null) {
            // Locking the at-post field disables it, greys its background and text, and drops its
            // focus.
            text.setEnabled(false);
            text.setBackgroundResource(R.drawable.background_input_gray_disabled_fill);
            text.clearFocus();
            // keep the original color so it can be restored later
            text.setTag(Integer.valueOf(text.getCurrentTextColor()));
            text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.textGrayColor));
        }
        View transferValueParent = fragment.getView();
        EditText transferText = (EditText) (transferValueParent == null ? null : transferValueParent.findViewById(R.id.edtValueToTranfer));
        AmountTextWatcher useValueMaskVal = fragment.transferValueWatcher;
        // transferValueWatcher must be set before any result arrives; when it is null the observer
        // throws an uninitialized-property exception.
        if (useValueMaskVal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useValueMaskVal");
            throw null;
        }
        CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;
        // A zero amount is formatted as currency and then passed through the watcher's applyMask
        // before being written into the transfer field.
        transferText.setText(useValueMaskVal.applyMask(CurrencyFormatter.formatCurrency(formatter, 0.0, false, 2)));
        View balanceParent = fragment.getView();
        ((TextView) (balanceParent == null ? null : balanceParent.findViewById(R.id.txt_balance)))
                .setText(CurrencyFormatter.formatCurrency(formatter, redemption.getBalanceRecalculed(), false, 2));
        View postLabelParent = fragment.getView();
        TextView postLabel = (TextView) (postLabelParent == null ? null : postLabelParent.findViewById(R.id.txtValueToUseAtPost));
        View postInputParent = fragment.getView();
        // The label copies whatever text the at-post field holds, read after the field is locked,
        // rather than a number from the redemption.
        postLabel.setText(((EditText) (postInputParent == null ? null : postInputParent.findViewById(R.id.edtValueToUseAtPost))).getText()
                .toString());
        View tariffParent = fragment.getView();
        ((TextView) (tariffParent == null ? null : tariffParent.findViewById(R.id.valueOfTariffToTransfer)))
                .setText(CurrencyFormatter.formatCurrency(formatter, redemption.getTariffValue(), false, 2));
        View availableParent = fragment.getView();
        ((TextView) (availableParent == null ? null : availableParent.findViewById(R.id.valueAvailableToTransfer)))
                .setText(CurrencyFormatter.formatCurrency(formatter, redemption.getValueToTransfer(), false, 2));
        View taxParent = fragment.getView();
        ((TextView) (taxParent != null ? taxParent.findViewById(R.id.txtValueTax) : null))
                .setText(CurrencyFormatter.formatCurrency(formatter, redemption.getProvisionedTaxValue(), false, 2));
    }
}
