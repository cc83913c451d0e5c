package br.com.garlebex.roadcardapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.register.poll.EmptyFieldsHolder;
import app.ui.base.BaseActivity;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.AppLauncher;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import br.com.garlebex.roadcardapp.ui.splash.SplashActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;
import standin.StandInState;

/** Logging in by hand and automatically against the backend stand-in, and the session timeout. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInState state;
    private Context context;

    @Before
    public void freshState() throws Exception {
        state = StandIn.state();
        state.reset();
        context = RuntimeEnvironment.getApplication();
        PreferencesKt.getPreferences(context).edit().clear().putString("prefs_first_access", "COMPLETE").commit();
        EmptyFieldsHolder.instance = null;
        BaseActivity.Companion.setInBackground(false);
    }

    private void storeLogin(String cpf, String password) {
        Login login = new Login();
        login.setCpf(cpf);
        login.setPassword(password);
        PreferencesKt.saveLogin(context, login);
    }

    /** The login screen as it opens after a logout: the splash, then Login with AUTOMATIC_LOGIN=DENY. */
    private LoginActivity loginAfterLogout() throws Exception {
        Intent splash = new Intent(context, SplashActivity.class).putExtra("AUTOMATIC_LOGIN", "DENY");
        return (LoginActivity) AppLauncher.follow(splash, 1500);
    }

    /** Lets the main looper run until the activity starts another one (null after 10 s). */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private long logins() {
        return state.requests().stream().filter(line -> line.contains("oauth/login")).count();
    }

    @Test
    public void theSeededDriverLogsInByHandAndReachesAPrivateHome() throws Exception {
        LoginActivity login = loginAfterLogout();
        ((EditText) login.findViewById(R.id.edit_text_cpf)).setText("52998224725");
        ((EditText) login.findViewById(R.id.edit_text_password)).setText("caminhao123");
        Steps.click(login, R.id.btn_login);

        Intent main = nextStarted(login);
        assertNotNull("no screen after login; stand-in saw " + state.requests(), main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Private", main.getStringExtra("homeTypeParam"));
        assertEquals(state.lastAccessToken("52998224725"), PreferencesKt.getPreferences(context).getString("prefs_pamcard_auth", null));
        assertTrue(state.requests().stream().anyMatch(line -> line.contains("motorista/52998224725/analytics")));
        assertFalse(Robolectric.buildActivity(MainActivity.class, main).setup().get().isFinishing());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheirMessagesAndStayOnLogin() throws Exception {
        LoginActivity login = loginAfterLogout();
        TextView wrong = login.findViewById(R.id.userOrPasswordWrongTextView);
        EditText password = login.findViewById(R.id.edit_text_password);
        assertEquals(View.GONE, wrong.getVisibility());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        Steps.click(login, R.id.btn_login);
        shadowOf(Looper.getMainLooper()).idle();
        TextView cpfError = login.findViewById(R.id.text_cpf_error);
        TextView passwordError = login.findViewById(R.id.text_password_error);
        assertEquals(View.VISIBLE, cpfError.getVisibility());
        assertEquals(context.getString(R.string.cpf_error), cpfError.getText().toString());
        assertEquals(View.VISIBLE, passwordError.getVisibility());
        assertEquals(context.getString(R.string.login_password_error), passwordError.getText().toString());
        assertEquals(0, logins());

        ((EditText) login.findViewById(R.id.edit_text_cpf)).setText("52998224725");
        password.setText("errada");
        Steps.click(login, R.id.btn_login);
        waitFor(() -> wrong.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals(context.getString(R.string.user_or_password_invalid), wrong.getText().toString());
        assertEquals(View.GONE, cpfError.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(1, logins());
    }

    @Test
    public void aStoredLoginLogsInByItselfOnAColdStart() throws Exception {
        storeLogin("71460238001", "selfie789");

        Activity screen = AppLauncher.launch(3000);

        assertTrue("came up on " + AppLauncher.describe(screen), screen instanceof MainActivity);
        assertEquals("Restricted", screen.getIntent().getStringExtra("homeTypeParam"));
        assertEquals(1, logins());
    }

    @Test
    public void anIdleSessionWarnsAfter29MinutesAndReturnsToLoginAMinuteLater() throws Exception {
        storeLogin("52998224725", "caminhao123");
        Intent intent = MainActivity.Companion.createIntent(context, true).putExtra("homeTypeParam", "Private");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29).plusSeconds(1));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning != null && warning.isShowing());
        assertEquals(context.getString(R.string.session_one_minute_message),
                ((TextView) warning.findViewById(R.id.dialogSubtitleTextView)).getText().toString());
        shadowOf(main).clearNextStartedActivities();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DENY", next.getStringExtra("AUTOMATIC_LOGIN"));
        assertTrue(main.isFinishing());
        assertFalse(warning.isShowing());

        long before = logins();
        AppLauncher.follow(next, 1000);
        assertEquals(before, logins());
    }

    @Test
    public void okOnTheWarningGivesTheSessionAnother29Minutes() throws Exception {
        storeLogin("52998224725", "caminhao123");
        Intent intent = MainActivity.Companion.createIntent(context, true).putExtra("homeTypeParam", "Private");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29).plusSeconds(1));
        shadowOf(main).clearNextStartedActivities();

        Steps.dialogClick(R.id.okButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));

        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aSessionThatEndsInTheBackgroundReturnsToLoginOnTheNextResume() throws Exception {
        storeLogin("52998224725", "caminhao123");
        Intent intent = MainActivity.Companion.createIntent(context, true).putExtra("homeTypeParam", "Private");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        shadowOf(main).clearNextStartedActivities();
        BaseActivity.Companion.setInBackground(true);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertNull(shadowOf(main).getNextStartedActivity());

        BaseActivity.Companion.setInBackground(false);
        controller.pause().resume();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DENY", next.getStringExtra("AUTOMATIC_LOGIN"));
    }

    @Test
    public void withoutAStoredPasswordNoSessionTimerRuns() throws Exception {
        storeLogin("52998224725", null);
        Intent intent = MainActivity.Companion.createIntent(context, true).putExtra("homeTypeParam", "Private");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(main).clearNextStartedActivities();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));

        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
