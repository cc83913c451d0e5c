/*
 * Handles the balance-payment detail list from a Retrofit call and copies one matching entry into
 * the view model's shared Redemption. The constructor receives the list-level response, and its
 * travel, value and parcels are used for both matching and copying. On success the first matching
 * entry fills the redemption, fires recalculateTaxEvent and then posts the redemption through
 * redemptionResult. Failures and misses go to the view model's error events instead.
 */
package app.redemption.transfer;

import br.com.garlebex.roadcardapp.data.model.Redemption;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentDetailResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

public final class BalancePaymentCallback implements Callback<List<BalancePaymentDetailResponse>> {
    public final BalancePaymentListResponse balanceListResponse;
    public final RedemptionViewModel viewModel;

    public BalancePaymentCallback(RedemptionViewModel redemptionViewModel, BalancePaymentListResponse balancePaymentListResponse) {
        this.viewModel = redemptionViewModel;
        this.balanceListResponse = balancePaymentListResponse;
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean matches;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // clearDone runs before any branch, so it takes effect on every response, including each
        // early return below.
        this.viewModel.clearDone();
        // When this check fails, transferError gets null. A null body changes nothing; a body with
        // no matching entry reports the travel as not found.
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                BalancePaymentListResponse balancePaymentListResponse = this.balanceListResponse;
                RedemptionViewModel redemptionViewModel = this.viewModel;
                // The body is cast unchecked to a list of detail entries, and the loop returns at
                // the first match, so later entries that also match are ignored.
                for (BalancePaymentDetailResponse balancePaymentDetailResponse : (List<BalancePaymentDetailResponse>) body) {
                    // An entry matches only with type 3 and a portion equal to the list response's
                    // parcels; with parcels 2, an entry of type 3 and portion 1 is skipped and one
                    // of type 3 and portion 2 is used.
                    if (balancePaymentDetailResponse.getType() != 3 || balancePaymentDetailResponse.getPortion() != balancePaymentListResponse.getParcels()) {
                        matches = false;
                    } else {
                        matches = true;
                    }
                    if (matches) {
                        Redemption redemption = redemptionViewModel.redemption;
                        redemption.setIdTravel(balancePaymentListResponse.getTravel());
                        redemption.setBalance(balancePaymentListResponse.getValue());
                        Double transferTariffValue = balancePaymentDetailResponse.getTransferTariffValue();
                        // Missing numbers default to 0.0, a missing flag to false, a missing
                        // payment type to 0 and a missing description to the empty string, so
                        // these redemption fields are never set to null here.
                        redemption.setTariffValue(transferTariffValue == null ? 0.0d : transferTariffValue.doubleValue());
                        Double provisionedValueTax = balancePaymentDetailResponse.getProvisionedValueTax();
                        redemption.setProvisionedTaxValue(provisionedValueTax == null ? 0.0d : provisionedValueTax.doubleValue());
                        Boolean recalculateTax = balancePaymentDetailResponse.getRecalculateTax();
                        redemption.setRecalculateTax(recalculateTax == null ? false : recalculateTax.booleanValue());
                        Integer paymentType = balancePaymentDetailResponse.getPaymentType();
                        redemption.setPaymentType(paymentType == null ? 0 : paymentType.intValue());
                        String paymentDescription = balancePaymentDetailResponse.getPaymentDescription();
                        redemption.setPaymentDescription(paymentDescription == null ? "" : paymentDescription);
                        // The tax event fires before user name and contractor are copied and
                        // before redemptionResult is posted, so its observers see a redemption
                        // still lacking those two fields.
                        redemptionViewModel.recalculateTaxEvent.setValue(Boolean.valueOf(redemptionViewModel.redemption.getRecalculateTax()));
                        redemption.setUserName(balancePaymentDetailResponse.getName());
                        redemption.setContractor(balancePaymentDetailResponse.getContractor());
                        // The view model's own Redemption instance is posted, so observers and
                        // later steps share that one mutable object.
                        redemptionViewModel.redemptionResult.setValue(redemption);
                        return;
                    }
                }
                redemptionViewModel.transferValueError.setValue(true);
                return;
            }
            return;
        }
        this.viewModel.transferError.setValue(null);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.viewModel.clearDone();
        this.viewModel.error.setValue(t);
    }
}
