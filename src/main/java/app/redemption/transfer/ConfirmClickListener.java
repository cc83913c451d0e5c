/*
 * Handles the confirm button in two stages, chosen by whether the result layout is showing. In the
 * first stage it checks the amount to use at the post against the balance. It then reports an
 * error, posts the computed remainder, or finishes. In the second stage it checks the typed
 * transfer amount against that remainder. Each outcome is either a value posted to a view-model
 * LiveData, an asynchronous tariff request answered by TariffCallback, or a direct submitTransfer
 * call.
 */
package app.redemption.transfer;

import android.view.View;
import android.widget.LinearLayout;

import app.util.mask.AmountTextWatcher;

import br.com.garlebex.roadcardapp.R;

public final class ConfirmClickListener implements View.OnClickListener {

    public final RedemptionFragment fragment;

    @Override
    public final void onClick(View v) {
        RedemptionFragment redemptionFragment = this.fragment;
        r.u.g<Object>[] properties = null;
        // 8 is View.GONE. While the result layout is hidden, the click confirms the post amount.
        // Once it is shown, the click confirms the transfer amount.
        if (((LinearLayout) redemptionFragment.getView().findViewById(R.id.layout_result)).getVisibility() == 8) {
            RedemptionViewModel redemptionViewModel = this.fragment.getViewModel();
            AmountTextWatcher amountTextWatcher = this.fragment.postValueWatcher;
            double postValue = amountTextWatcher.mask.amount;
            // Reset on every first-stage click, so an earlier click's maximum does not survive.
            // Only the partial-use branch below sets it again.
            redemptionViewModel.transferValue = 0.0d;
            // inputValue picks the result message key. Using the whole balance wins. Otherwise the
            // key depends on tax recalculation and on payment type 1 or 2. Any other type leaves
            // the previous key unchanged.
            if (postValue == redemptionViewModel.redemption.getBalance()) {
                redemptionViewModel.inputValue = "success_val_total";
            } else if (!redemptionViewModel.redemption.getRecalculateTax()) {
                int paymentType = redemptionViewModel.redemption.getPaymentType();
                if (paymentType == 1) {
                    redemptionViewModel.inputValue = "success_card_without_tax";
                } else if (paymentType == 2) {
                    redemptionViewModel.inputValue = "success_transfer_without_tax";
                }
            } else {
                int paymentType2 = redemptionViewModel.redemption.getPaymentType();
                if (paymentType2 == 1) {
                    redemptionViewModel.inputValue = "success_card_with_tax";
                } else if (paymentType2 == 2) {
                    redemptionViewModel.inputValue = "success_transfer_with_tax";
                }
            }
            // An amount above the balance posts null to useValueMask and ends the click there.
            if (postValue > redemptionViewModel.redemption.getBalance()) {
                redemptionViewModel.useValueMask.setValue(null);
            } else if (postValue == redemptionViewModel.redemption.getBalance()) {
                redemptionViewModel.inputValue = "success_val_total";
                if (redemptionViewModel.redemption.getRecalculateTax()) {
                    String idTravel = String.valueOf(redemptionViewModel.redemption.getIdTravel());
                    redemptionViewModel.markDone();
                    redemptionViewModel.financialRepository.getTariff(idTravel).enqueue(new TariffCallback(redemptionViewModel, postValue));
                } else {
                    redemptionViewModel.submitTransfer();
                }
            } else {
                // Partial use: the remainder, less tariff and provisioned tax, becomes the
                // transfer cap. Example: balance 100, post 60, tariff 5, tax 3 gives remainder 40
                // and transferValue 40 - 5 - 3 = 32. The cap is stored on the redemption, the
                // recalculated tariff is zeroed, and the redemption is reposted.
                redemptionViewModel.balanceError.setValue(true);
                redemptionViewModel.redemption.setBalanceRecalculed(redemptionViewModel.redemption.getBalance() - postValue);
                double balance = redemptionViewModel.redemption.getBalance() - postValue;
                double tariffValue = redemptionViewModel.redemption.getTariffValue();
                redemptionViewModel.transferValue = (balance - tariffValue) - redemptionViewModel.redemption.getProvisionedTaxValue();
                redemptionViewModel.redemption.setValueToTransfer(redemptionViewModel.transferValue);
                redemptionViewModel.redemption.setTariffRecalculated(0.0d);
                redemptionViewModel.redemptionEvent.setValue(redemptionViewModel.redemption);
            }
        } else {
            // Second stage: the transferValue left by the first stage is the upper limit for the
            // typed amount.
            RedemptionViewModel redemptionViewModel2 = this.fragment.getViewModel();
            AmountTextWatcher amountTextWatcher2 = this.fragment.transferValueWatcher;
            double transferInput = amountTextWatcher2.mask.amount;
            double maxTransfer = redemptionViewModel2.transferValue;
            // The checks run in order, and only an amount above the provisioned tax and not above
            // the cap goes on. Example with cap 32 and tax 3: 40 posts 32 to valueEvent, 0 posts
            // null to postValueError, 3 posts 3.0 to valueEventDouble, and 20 proceeds.
            if (transferInput > maxTransfer) {
                redemptionViewModel2.valueEvent.setValue(maxTransfer);
            } else if (transferInput == 0.0d) {
                redemptionViewModel2.postValueError.setValue(null);
            } else if (transferInput <= redemptionViewModel2.redemption.getProvisionedTaxValue()) {
                redemptionViewModel2.valueEventDouble.setValue(Double.valueOf(redemptionViewModel2.redemption.getProvisionedTaxValue()));
            } else if (redemptionViewModel2.redemption.getRecalculateTax()) {
                String idTravel = String.valueOf(redemptionViewModel2.redemption.getIdTravel());
                redemptionViewModel2.markDone();
                redemptionViewModel2.financialRepository.getTariff(idTravel).enqueue(new TariffCallback(redemptionViewModel2, transferInput));
            } else {
                redemptionViewModel2.submitTransfer();
            }
        }
    }

    public ConfirmClickListener(RedemptionFragment redemptionFragment) {
        this.fragment = redemptionFragment;
    }

}
