/*
 * Finishes a first-access login. A null response shows a failure toast. Otherwise, the access and
 * refresh tokens and the view model's stored login are saved to preferences, and the
 * link-CPF-to-CNPJ screen opens with the typed document number. That number is read from the
 * CPF-or-CNPJ field when the response arrives, not when the request was sent.
 */
package app.firstaccess.form;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LoginObserver implements Observer {

    public static void handleChange(final LoginObserver observer, final LoginResponse login) {
        FirstAccessActivity activity = observer.activity;
        r.u.g<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (login == null) {
            Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_LONG).show();
        } else {
            String token = login.getAccessToken();
            // The variable token is reused for both tokens, so the access token must be saved
            // before it is overwritten with the refresh token.
            PreferencesKt.saveAuthToken(activity, token);
            token = login.getRefreshToken();
            PreferencesKt.saveAuthRefreshToken(activity, token);
            Login savedLogin = activity.getViewModel().mLogin;
            // mLogin is a late-initialized view model field; if it was never set, this throws
            // after both tokens have already been saved, and the next screen does not open.
            if (savedLogin == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLogin");
                throw null;
            }

            PreferencesKt.saveLogin(activity, savedLogin);
            String cpfOrCnpj = ((EditText) activity.findViewById(R.id.edit_text_cpf_or_cnpj)).getText().toString();
            Intent intent = new Intent(activity, LinkCpfToCnpjActivity.class);
            String name;
            String description;
            name = "cnpjArgs";
            // An empty field skips the nested calls and sends an empty string under the cnpjArgs
            // extra.
            boolean isEmpty = cpfOrCnpj == null || cpfOrCnpj.length() == 0;
            // The seven nested calls take ".", "-", "(", ")", "/", " " and "*" in that order, each
            // paired with an empty string and the arguments false and 4.
            if (!isEmpty) {
                // strip the mask characters from the typed document number
                description = r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(cpfOrCnpj, ".", "", false, 4), "-", "", false, 4), "(", "", false, 4), ")", "", false, 4), "/", "", false, 4), " ", "", false, 4), "*", "", false, 4);
            } else {
                description = "";
            }

            intent.putExtra(name, description);
            // Request code 5 identifies this launch when its result comes back to the first-access
            // activity.
            activity.startActivityForResult(intent, 5);
        }

    }

    @Override
    public final void onChanged(Object value) {
        handleChange(this, (LoginResponse) value);
    }

    public LoginObserver(FirstAccessActivity firstAccessActivity) {
        super();
        this.activity = firstAccessActivity;
    }

    public final FirstAccessActivity activity;
}
