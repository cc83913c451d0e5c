/*
 * Submits the login form. It builds a Login from the CPF and password fields and saves it if
 * asked. It then sets the analytics user and session. Last, it asks the login view model to log in
 * with the field text, the last plate used (empty if none is saved) and the activity's password
 * watcher.
 */
package app.driver.login;

import android.view.View;
import android.widget.EditText;

import app.util.text.DocumentTextKt;
import app.analytics.AnalyticsTracker;
import app.util.PreferencesKt;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

import java.util.Calendar;
import java.util.UUID;

public final class LoginSubmitClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        Login login = new Login();
        login.setCpf(DocumentTextKt.stripPhoneFormatting(
                ((EditText) this.activity.findViewById(R.id.edit_text_cpf)).getText().toString()));
        login.setPassword(((EditText) this.activity.findViewById(R.id.edit_text_password)).getText().toString());

        // Credentials are saved only when remember-me is checked, and before the login call, so
        // they are kept even if the login then fails; the CPF saved is the unformatted one.
        if (this.activity.isRememberMeChecked()) {
            PreferencesKt.saveLogin(this.activity, login);
        }

        // The analytics CPF is read from preferences rather than from the field, so it can differ
        // from the CPF just typed.
        String storedCpf = DocumentTextKt.stripPhoneFormatting(PreferencesKt.getUserCpf(this.activity));
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;

        // The id is random UUID, "#", epoch milliseconds, "#", CPF. With an 11-character CPF that
        // is 36 + 1 + 13 + 1 + 11 = 62 characters, which fits under 64. A 20-character CPF gives
        // 71; removing the four UUID dashes leaves 67, and the last 3 characters are then cut.
        String sessionId = UUID.randomUUID().toString() + "#" + Calendar.getInstance().getTimeInMillis() + "#"
                + DocumentTextKt.stripPhoneFormatting(storedCpf);
        // Session ids are limited to 64 characters
        if (sessionId.length() > 64) {
            sessionId = sessionId.replace("-", "");
            if (sessionId.length() > 64) {
                int excess = sessionId.length() - 64;
                // In this branch the end index works out to exactly 64, so any cut falls on the
                // end of the CPF part.
                sessionId = sessionId.substring(0, sessionId.length() - excess);
            }
        }
        analyticsTracker.setUser(sessionId, storedCpf);

        analyticsTracker.setSession(this.activity);

        // The view model gets the field text as typed, mask included, unlike the unformatted CPF
        // kept on the Login object above.
        String cpf = ((EditText) this.activity.findViewById(R.id.edit_text_cpf)).getText().toString();
        String password = ((EditText) this.activity.findViewById(R.id.edit_text_password)).getText().toString();
        LoginViewModel loginViewModel = this.activity.getLoginViewModel();
        loginViewModel.login(
                cpf,
                password,
                this.activity.getSharedPreferences("com.roadcard.android.prefs", 0)
                        .getString("prefs_lats_plate_used", ""),
                this.activity.passwordWatcher,
                false
        );
    }

    public LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
