package br.com.garlebex.roadcardapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import org.robolectric.RuntimeEnvironment;
import standin.StandIn;

/**
 * The seeded driver signed in, as the tests of the screens behind the login need it: the app starts
 * from the launcher, the driver logs in on the login screen (the stand-in issues the tokens the app
 * stores), and the home opens with the intent BaseActivity.openMainActivity builds after a login.
 */
public final class SignedIn {
    public static final String CPF = "52998224725";
    public static final String PASSWORD = "caminhao123";

    private SignedIn() {}

    /** The stand-in back to its seed, the app's preferences cleared, the driver signed in: the home screen. */
    public static MainActivity home() throws Exception {
        StandIn.state().reset();
        PreferencesKt.getPreferences(RuntimeEnvironment.getApplication()).edit().clear()
                .putString("prefs_first_access", "COMPLETE")
                .putString("prefs_login", "{\"cpf\":\"" + CPF + "\"}").commit();
        Activity login = AppLauncher.launch(2000);
        logIn(login);
        Intent main = new Intent(login, MainActivity.class).putExtra("homeTypeParam", "Private");
        return (MainActivity) AppLauncher.follow(main, 1500);
    }

    /** The seeded driver logs in on the login screen; true once the stand-in's tokens are stored (false after 10 s). */
    public static boolean logIn(Activity login) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edit_text_cpf)).setText(CPF);
        ((EditText) login.findViewById(R.id.edit_text_password)).setText(PASSWORD);
        Steps.press(login.findViewById(R.id.btn_login));
        return Steps.until(() -> !PreferencesKt.getPreferences(login).getString("prefs_pamcard_auth", "").isEmpty());
    }

    /** Lets the main looper run, its clock moving on with time, until the condition holds (false after 15 s). */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
