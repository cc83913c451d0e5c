package app.password.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.AppLauncher;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIn;
import standin.StandInState;

/** The logged-in driver changes the password from My Profile ("reset password" opens this fragment). */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordFragmentTest {
    private static final String CPF = "52998224725";
    private StandInState state;
    private ResetPasswordFragment fragment;

    /** Logs in through the Login screen, then opens the fragment as My Profile's NavigateClickListener does. */
    @Before
    public void loggedInOnResetPassword() throws Exception {
        state = StandIn.state();
        state.reset();
        // Granted before, so Main's permission request (posted when it opens) cannot cover the answer's dialog.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        PreferencesKt.getPreferences(RuntimeEnvironment.getApplication()).edit().clear()
                .putString("prefs_first_access", "COMPLETE")
                .putString("prefs_login", "{\"cpf\":\"" + CPF + "\"}").commit();
        Activity login = AppLauncher.launch(1500);
        Steps.type(login, R.id.edit_text_cpf, CPF);
        Steps.type(login, R.id.edit_text_password, "caminhao123");
        Steps.click(login, R.id.btn_login);
        // What the login leaves: the driver's token stored (LoginResultObserver), then Main.
        Steps.until(() -> state.lastAccessToken(CPF) != null);
        PreferencesKt.saveAuthToken(login, state.lastAccessToken(CPF));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(login, true)).setup().get();
        fragment = new ResetPasswordFragment();
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, ResetPasswordFragment.class.getName())
                .addToBackStack("BACKSTACK").commit();
        Steps.until(() -> fragment.getView() != null);
    }

    private void submit(String password, String repeat) {
        ((TextView) fragment.getView().findViewById(R.id.edit_text_password_new)).setText(password);
        ((TextView) fragment.getView().findViewById(R.id.edit_text_password_repeat)).setText(repeat);
        Steps.press(fragment.getView().findViewById(R.id.btn_conclude));
    }

    @Test
    public void theNewPasswordIsKept() throws Exception {
        submit("boleia789", "boleia789");
        assertTrue(Steps.until(() -> "boleia789".equals(state.password(CPF))));
        assertEquals(fragment.getString(R.string.msg_password_updated), Steps.dialogText(R.id.dialogSubtitleTextView));
    }

    @Test
    public void aMismatchedConfirmationIsRefused() throws Exception {
        submit("boleia789", "boleia780");
        Steps.until(() -> true);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.txt_password_different).getVisibility());
        assertEquals("caminhao123", state.password(CPF));
    }
}
