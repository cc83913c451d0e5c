/*
 * Declares changing a password and sending a forgot-password request, both keyed by cpf and both
 * returning bodiless Calls.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.ForgotPassword;
import br.com.garlebex.roadcardapp.data.model.NewPassword;

import retrofit2.Call;

public interface PasswordRepository {
    Call<Void> changePassword(String cpf, NewPassword newPassword);
    Call<Void> forgotPassword(String cpf, ForgotPassword forgotPassword);
}
