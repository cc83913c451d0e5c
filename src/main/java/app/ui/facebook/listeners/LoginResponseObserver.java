/*
 * Processes the login response after popping the top fragment; a null response only shows a
 * failure toast. Otherwise it stores the access and refresh tokens in shared preferences and
 * continues on one of two paths. From the login screen, it marks the view model as processing and
 * starts driver CPF verification with the typed document. From elsewhere, it calls
 * openLoginWithEmail and opens the CNPJ linking screen with the unmasked document, for a result
 * under request code 5.
 */
package app.ui.facebook.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.firstaccess.form.FirstAccessViewModel;
import app.firstaccess.form.MidDriverCallback;
import app.util.text.DocumentTextKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;
import kotlin.text.StringsKt;

public final class LoginResponseObserver implements Observer {
    public final LoginFromFacebookActivity activity;

    public LoginResponseObserver(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFromFacebookActivity activity = this.activity;
        LoginResponse response = (LoginResponse) obj;
        activity.popFragment();
        if (response == null) {
            Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_LONG).show();
        } else {
            String accessToken = response.getAccessToken();
            // Mode 0 is Context.MODE_PRIVATE. Each token is written through its own editor, and
            // apply() updates the in-memory preferences at once while the disk write happens in
            // the background.
            activity.getSharedPreferences("com.roadcard.android.prefs", 0).edit()
                    .putString("prefs_pamcard_auth", accessToken).apply();
            String refreshToken = response.getRefreshToken();
            activity.getSharedPreferences("com.roadcard.android.prefs", 0).edit()
                    .putString("prefs_pamcard_auth_refresh", refreshToken).apply();
            // Stays empty unless an emailParam extra is present, and it is only filled on the
            // login-screen branch.
            String email = "";
            if (activity.isFromLoginScreen()) {
                FirstAccessViewModel viewModel = activity.getViewModel();
                String cpf = ((EditText) activity.findViewById(R.id.edit_text_cpf_or_cnpj)).getText().toString();
                Intent intent = activity.getIntent();
                // The intent, its extras and the extra itself can each be null, so each is checked
                // before email is overwritten.
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        String emailParam = extras.getString("emailParam");
                        if (emailParam != null) {
                            email = emailParam;
                        }
                    }
                }
                // The processing flag is set before verifyDriverCpf runs, so observers of that
                // LiveData see the busy state before verification starts.
                viewModel.processingCpfLiveData.setValue(true);
                viewModel.verifyDriverCpf(cpf);
            } else {
                activity.openLoginWithEmail();
                Intent intent = new Intent(activity, LinkCpfToCnpjActivity.class);
                // The strip below removes dots, dashes, parentheses, slashes, spaces and
                // asterisks; for example, 12.345.678/0001-90 becomes 12345678000190. An empty
                // field passes the email value instead.
                String cnpj = ((EditText) activity.findViewById(R.id.edit_text_cpf_or_cnpj)).getText().toString();
                // Strip the document mask characters before passing the CNPJ on
                intent.putExtra("cnpjArgs",
                        cnpj != null && cnpj.length() != 0
                        ? StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(
                        StringsKt.replace(StringsKt.replace(cnpj, ".", "", false), "-", "", false), "(", "", false),
                        ")", "", false), "/", "", false), " ", "", false), "*", "", false) : email);
                // Request code 5 is the value the activity's result callback receives when the
                // linking screen returns.
                activity.startActivityForResult(intent, 5);
            }
        }
    }
}
