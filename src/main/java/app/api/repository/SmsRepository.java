/*
 * Declares sending an SMS, validating an SMS pin, and requesting and validating an email code, all
 * returning bodiless Calls.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.Sms;
import br.com.garlebex.roadcardapp.data.model.SmsWithPin;

import retrofit2.Call;

public interface SmsRepository {
    Call<Void> requestEmailValidation(String cpf, String email);
    Call<Void> sendSms(Sms sms);
    Call<Void> sendSmsWithPin(SmsWithPin sms);
    Call<Void> validateEmailPin(String cpf, String email, String pin);
}
