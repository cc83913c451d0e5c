package app.password.verification;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import app.api.repository.SmsRepository;
import app.ui.base.DriverInfoViewModel;
import app.sms.listeners.ResendCooldown;


import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

/**
 * View model for the code verification screen. The repository is fixed at construction and cannot
 * be replaced afterwards.
 */
public final class CodeVerificationViewModel extends DriverInfoViewModel {
    public static final String TAG;
    public final SmsRepository smsRepository;
    public ResendCooldown navigator;

    public final MutableLiveData<String> emailLiveData;

    public final MutableLiveData<MidDriver> driverLiveData;

    public final MutableLiveData<Throwable> errorLiveData;

    public final MutableLiveData<Boolean> codeSentLiveData;

    public final MutableLiveData<Boolean> resendLiveData;

    public final MutableLiveData<Integer> attemptsLiveData;

    public String email;

    static {
        // TAG is computed once, when the class loads, from the simple class name.
        String simpleName = CodeVerificationViewModel.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "CodeVerificationViewModel::class.java.simpleName");
        TAG = simpleName;
    }

    public CodeVerificationViewModel(SmsRepository smsRepository) {
        super();
        Intrinsics.checkNotNullParameter(smsRepository, "smsRepository");
        this.smsRepository = smsRepository;
        this.emailLiveData = new MutableLiveData<>();
        this.driverLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
        this.codeSentLiveData = new MutableLiveData<>();
        this.resendLiveData = new MutableLiveData<>();
        this.attemptsLiveData = new MutableLiveData<>();
    }

    /**
     * Sends a new validation request for this email, tied to the CPF of the driver held in
     * driverLiveData.
     */
    public final void resendCode(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // The email is stored before the request is made, so it is kept even when the request
        // fails.
        this.email = email;
        markDone();
        SmsRepository smsRepository = this.smsRepository;
        MidDriver value = this.driverLiveData.getValue();
        String cpf = value == null ? null : value.getCpf();
        // A driver with a non-null CPF must already be set when this runs. Otherwise no request is
        // sent.
        Intrinsics.checkNotNull(cpf);
        smsRepository.requestEmailValidation(cpf, email).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // On success, clearDone runs before the result is published. On failure, the error
                // is published first. Both paths end the markDone made above.
                CodeVerificationViewModel.this.clearDone();
                CodeVerificationViewModel.this.resendLiveData.setValue(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                CodeVerificationViewModel.this.errorLiveData.setValue(t);
                CodeVerificationViewModel.this.clearDone();
            }
        });
    }
}
