/*
 * Handles a request for an offline token. It goes on only if a token was generated online before,
 * for the same CPF now typed. If the typed credentials then validate, it fires a toast event when
 * no CPF or password is saved. It fires a message event when the typed CPF and password equal the
 * saved ones. Otherwise it shows a toast.
 */
package app.driver.login;

import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.util.text.DocumentTextKt;
import p.a.a.a.d2.r.event.SingleLiveEvent;
import app.util.PreferencesKt;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

import java.util.Objects;

public final class OfflineTokenObserver implements Observer<Boolean> {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Boolean aBoolean) {
        boolean credentialsMatch = false;
        // Cleared on every call, whatever the outcome below.
        LoginActivity.firstRun = false;

        if (PreferencesKt.getPreferences(this.activity).getBoolean("has_generated_token", false)) {
            String generatedCpf = PreferencesKt.getPreferences(this.activity).getString("cpf_that_generated_token", "");
            // A null stored CPF counts as empty text, which matches only an empty typed CPF; a
            // mismatch falls through to the toast at the end.
            if (Objects.equals(generatedCpf != null ? generatedCpf : "",
                    DocumentTextKt.stripPhoneFormatting(
                            ((EditText) this.activity.findViewById(R.id.edit_text_cpf)).getText().toString()))) {
                LoginViewModel loginViewModel = this.activity.getLoginViewModel();
                String cpf = DocumentTextKt.stripPhoneFormatting(
                        ((EditText) this.activity.findViewById(R.id.edit_text_cpf)).getText().toString());
                String password = ((EditText) this.activity.findViewById(R.id.edit_text_password)).getText().toString();
                Login login = PreferencesKt.getLogin(this.activity);
                // Failed validation returns quietly with no toast.
                if (loginViewModel.validateLogin(loginViewModel.stripCpfMask(cpf), password)) {
                    String storedCpf = login.getCpf();
                    SingleLiveEvent<Boolean> event;
                    // If the saved CPF or password is null or empty, the toast event fires without
                    // any comparison.
                    if (storedCpf != null && storedCpf.length() != 0) {
                        String storedPassword = login.getPassword();
                        if (storedPassword != null && storedPassword.length() != 0) {
                            // The typed CPF was stripped above, so it can equal a saved CPF stored
                            // unformatted, as LoginSubmitClickListener saves it.
                            if (Objects.equals(cpf, login.getCpf()) && Objects.equals(password, login.getPassword())) {
                                credentialsMatch = true;
                            }
                            // The loading state takes the match result; on a mismatch it becomes
                            // false and no event fires.
                            loginViewModel.loadingLiveData.setValue(credentialsMatch);
                            if (!credentialsMatch) {
                                return;
                            }
                            event = loginViewModel.messageEvent;
                        } else {
                            event = loginViewModel.toastEvent;
                        }
                    } else {
                        event = loginViewModel.toastEvent;
                    }
                    event.setValue(null);
                }
                return;
            }
        }
        // Reached when no token was generated online or it was generated for another CPF; the text
        // says an online token is needed before generating one offline.
        Toast.makeText(
                this.activity,
                "É preciso ter gerado um token online antes de gerar offline",
                Toast.LENGTH_LONG
        ).show();
    }

    public OfflineTokenObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
