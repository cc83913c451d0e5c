/*
 * Retrofit callback that stores a payment info outcome in the view model's paymentResponse
 * LiveData and then calls clearDone, which sets done to FALSE. A 200 reply publishes its body. Any
 * other code and any transport failure publish null, so observers get one value per request either
 * way.
 */
package app.ui.documents.listeners;

import br.com.garlebex.roadcardapp.data.network.response.PaymentLantelinResponse;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class PaymentResponseCallback implements Callback<PaymentLantelinResponse> {
    public final PaymentViewModel this$0;

    public PaymentResponseCallback(PaymentViewModel paymentViewModel) {
        this.this$0 = paymentViewModel;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<PaymentLantelinResponse> call, Response<PaymentLantelinResponse> response) {
        PaymentLantelinResponse paymentLantelinResponse;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        int i = response.code();
        MutableLiveData<PaymentLantelinResponse> mutableFormValue = this.this$0.paymentResponse;
        // Only exactly 200 counts, so a 201 or 204 publishes null. For a 200, body() is published
        // as returned, which may itself be null.
        if (i == 200) {
            paymentLantelinResponse = response.body();
        } else {
            paymentLantelinResponse = null;
        }
        mutableFormValue.setValue(paymentLantelinResponse);
        this.this$0.clearDone();
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<PaymentLantelinResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.this$0.paymentResponse.setValue(null);
        this.this$0.clearDone();
    }
}
