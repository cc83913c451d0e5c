/*
 * Splits password operations across two APIs: forgotPassword goes to ForgotPasswordApi and
 * changePassword to MainApi. Each method checks both of its arguments first and returns the
 * Call<Void> for the caller to run.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.ForgotPassword;
import br.com.garlebex.roadcardapp.data.model.NewPassword;

import app.data.api.ForgotPasswordApi;
import app.data.api.MainApi;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class PasswordRepositoryImpl implements PasswordRepository {
    public final MainApi api;
    /**
     * Used only by forgotPassword.
     */
    public final ForgotPasswordApi forgotApi;

    public PasswordRepositoryImpl(MainApi api, ForgotPasswordApi forgotApi) {
        Intrinsics.checkNotNullParameter(api, "api");
        // Both APIs are required at construction, even though each method uses only one of them.
        Intrinsics.checkNotNullParameter(forgotApi, "forgotApi");
        this.api = api;
        this.forgotApi = forgotApi;
    }

    @Override
    public Call<Void> forgotPassword(String cpf, ForgotPassword forgotPassword) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        Intrinsics.checkNotNullParameter(forgotPassword, "forgotPassword");
        return forgotApi.forgotPassword(cpf, forgotPassword);
    }

    @Override
    public Call<Void> changePassword(String cpf, NewPassword newPassword) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        return api.changePassword(cpf, newPassword);
    }
}
