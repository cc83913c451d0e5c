/*
 * Holds the state of one redemption transfer: a mutable Redemption that the network callbacks fill
 * in, a RedemptionTransaction built from it, and LiveData and SingleLiveEvent fields that carry
 * results and errors to the screen. BalancePaymentCallback fills the redemption from the chosen
 * payment entry. TariffCallback adds the informed value, residual credit and value to transfer,
 * then calls submitTransfer. TariffCallback reads the provisioned tax value that
 * BalancePaymentCallback stores, so the balance step has to finish first for the residual to use
 * it. submitTransfer copies the redemption into the transaction and posts a Success stamped with
 * the current time.
 */
package app.redemption.transfer;

import android.util.Log;

import app.api.repository.PaymentService;
import p.a.a.a.d2.r.event.SingleLiveEvent;
import app.text.StringUtilsKt;
import app.ui.base.DriverInfoViewModel;

import br.com.garlebex.roadcardapp.data.model.Redemption;
import br.com.garlebex.roadcardapp.data.model.RedemptionTransaction;
import br.com.garlebex.roadcardapp.data.network.response.TransferResponse;

import com.google.gson.Gson;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class RedemptionViewModel extends DriverInfoViewModel {
    public final PaymentService financialRepository;
    /**
     * Starts empty and becomes the type of every Success that submitTransfer posts.
     */
    public String inputValue;
    /**
     * One Redemption instance is kept for the view model's lifetime and mutated in place by the
     * callbacks; observers of redemptionResult receive this same object.
     */
    public Redemption redemption;
    public final MutableLiveData<Redemption> redemptionEvent;
    public final MutableLiveData<Redemption> redemptionResult;
    /**
     * A single transaction object is reused, and each submitTransfer overwrites its fields from
     * the redemption.
     */
    public RedemptionTransaction redemptionTransaction;
    public final MutableLiveData<Success> transferSuccess;
    public double transferValue;
    public final SingleLiveEvent<Boolean> useValueMask;
    public final SingleLiveEvent<Boolean> postValueError;
    public final SingleLiveEvent<Boolean> useAllCreditError;
    /**
     * The callbacks post null into this event, so its observers receive a null Boolean and must
     * not unbox it.
     */
    public final SingleLiveEvent<Boolean> transferError;
    public final SingleLiveEvent<Boolean> transferValueError;
    public final SingleLiveEvent<Boolean> recalculateTaxEvent;
    public final SingleLiveEvent<Boolean> balanceError;
    public final MutableLiveData<Double> valueEvent;
    public final MutableLiveData<Double> valueEventDouble;

    public RedemptionViewModel(PaymentService paymentService) {
        Intrinsics.checkNotNullParameter(paymentService, "financialRepository");
        this.financialRepository = paymentService;
        this.redemption = new Redemption();
        this.redemptionTransaction = new RedemptionTransaction();
        this.redemptionResult = new MutableLiveData<>();
        this.redemptionEvent = new MutableLiveData<>();
        this.useValueMask = new SingleLiveEvent<>();
        this.valueEvent = new MutableLiveData<>();
        this.postValueError = new SingleLiveEvent<>();
        this.valueEventDouble = new MutableLiveData<>();
        this.transferSuccess = new MutableLiveData<>();
        this.useAllCreditError = new SingleLiveEvent<>();
        this.transferError = new SingleLiveEvent<>();
        this.transferValueError = new SingleLiveEvent<>();
        this.recalculateTaxEvent = new SingleLiveEvent<>();
        this.balanceError = new SingleLiveEvent<>();
        this.inputValue = "";
    }

    /**
     * Result of a transfer: the time it was posted, the input value as its type, and the
     * transaction. The fields are final, but redemptionTransaction is the view model's shared
     * transaction, so a later submitTransfer changes what an earlier Success holds.
     */
    public static final class Success {
        public final Calendar time;
        public final String type;
        public final RedemptionTransaction redemptionTransaction;

        public Success(Calendar calendar, String type, RedemptionTransaction transaction) {
            Intrinsics.checkNotNullParameter(calendar, "time");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(transaction, "redemptionTransaction");
            this.time = calendar;
            this.type = type;
            this.redemptionTransaction = transaction;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            // Equality compares all three fields, so two Successes with the same transaction but
            // different times are unequal.
            if (!Intrinsics.areEqual(this.time, success.time)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, success.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.redemptionTransaction, success.redemptionTransaction)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines the transaction's hash with StringUtilsKt.hashCodeScaled over type and the
            // time hash times 31; all inputs are fields compared in equals, so equal Successes
            // hash alike.
            return this.redemptionTransaction.hashCode() + StringUtilsKt.hashCodeScaled(this.type, this.time.hashCode() * 31, 31);
        }

        public String toString() {
            // Produces text of the form Success(time=..., type=..., redemptionTransaction=...).
            StringBuilder sb = StringUtilsKt.builderWith("Success(time=");
            sb.append(this.time);
            sb.append(", type=");
            sb.append(this.type);
            sb.append(", redemptionTransaction=");
            sb.append(this.redemptionTransaction);
            sb.append(')');
            return sb.toString();
        }
    }

    public final void submitTransfer() {
        // markDone at the start and clearDone at the end bracket the copy and the post. Because
        // setValue notifies active observers synchronously, clearDone runs after transferSuccess
        // observers have been called.
        markDone();
        Gson gson = new Gson();
        Redemption currentRedemption = this.redemption;
        Log.e("TRANSFER", "submitTransfer");
        currentRedemption.setTransferResponse(new TransferResponse("2.000,00", "98,00", "200,00", "150,00", "230,00", "255,00", "222,00", "111,00", "122,00", "288,00", "274,00", Boolean.FALSE));
        RedemptionTransaction transaction = this.redemptionTransaction;
        // The travel id is stored in the transaction as its string form.
        transaction.setIdTravel(String.valueOf(currentRedemption.getIdTravel()));
        transaction.setTariffValue(currentRedemption.getTariffValue());
        transaction.setValueToTransfer(currentRedemption.getValueToTransfer());
        transaction.setDigitTravel(currentRedemption.getDigitTravel());
        transaction.setBalance(currentRedemption.getBalance());
        transaction.setBalanceRecalculed(currentRedemption.getBalanceRecalculed());
        transaction.setTariffRecalculated(currentRedemption.getTariffRecalculated());
        transaction.setRecalculateTax(currentRedemption.getRecalculateTax());
        transaction.setProvisionedTaxValue(currentRedemption.getProvisionedTaxValue());
        transaction.setPaymentType(currentRedemption.getPaymentType());
        transaction.setPaymentDescription(currentRedemption.getPaymentDescription());
        transaction.setCreditResidual(currentRedemption.getCreditResidual());
        transaction.setValueInformed(currentRedemption.getValueInformed());
        transaction.setUserName(currentRedemption.getUserName());
        transaction.setCpf(currentRedemption.getCpf());
        transaction.setContractor(currentRedemption.getContractor());
        transaction.setTransferResponse(currentRedemption.getTransferResponse());
        MutableLiveData<Success> successEvent = this.transferSuccess;
        // Each Success carries the moment submitTransfer ran, taken from Calendar.getInstance in
        // the default time zone and locale.
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        String type = this.inputValue;
        RedemptionTransaction successTransaction = this.redemptionTransaction;
        successEvent.setValue(new Success(instance, type, successTransaction));
        clearDone();
    }
}
