/*
 * Maps each SMS and email verification step onto one MainApi method after null-checking every
 * reference argument. No state is kept between calls, so any pairing of a request with its
 * validation is left to the caller.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.Sms;
import br.com.garlebex.roadcardapp.data.model.SmsWithPin;

import app.data.api.MainApi;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class SmsRepositoryImpl implements SmsRepository {
    public final MainApi apiService;

    public SmsRepositoryImpl(MainApi apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public Call<Void> sendSmsWithPin(SmsWithPin sms) {
        Intrinsics.checkNotNullParameter(sms, "sms");
        // Forwards to validateSms; the pin travels inside the SmsWithPin model.
        return apiService.validateSms(sms);
    }

    @Override
    public Call<Void> sendSms(Sms sms) {
        Intrinsics.checkNotNullParameter(sms, "sms");
        return apiService.sendSms(sms);
    }

    @Override
    public Call<Void> requestEmailValidation(String cpf, String email) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        Intrinsics.checkNotNullParameter(email, "email");
        // Maps to sendEmailCode; validateEmailPin sends the same cpf and email, plus the pin, to
        // validateEmailCode.
        return apiService.sendEmailCode(cpf, email);
    }

    @Override
    public Call<Void> validateEmailPin(String cpf, String email, String pin) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(pin, "pin");
        // Arguments keep the order cpf, email, pin.
        return apiService.validateEmailCode(cpf, email, pin);
    }
}
