package br.com.garlebex.roadcardapp.ui.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import app.register.poll.EmptyFieldsHolder;
import app.ui.base.BaseActivity;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.AppLauncher;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.SignedInDriver;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.data.model.TutorialType;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.splash.SplashActivity;
import br.com.garlebex.roadcardapp.ui.tutorial.TutorialActivity;
import java.time.Duration;
import java.util.function.Supplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;
import standin.StandInState;

/** The offline refuel token: reached from a login without network, it runs up to the SDK's refusal. */
@RunWith(RobolectricTestRunner.class)
public class TokenActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS};
    private StandInState state;
    private Context context;

    @Before
    public void freshState() throws Exception {
        state = StandIn.state();
        state.reset();
        context = RuntimeEnvironment.getApplication();
        PreferencesKt.getPreferences(context).edit().clear().putString("prefs_first_access", "COMPLETE")
                // an earlier online session: the driver status that MainActivity stores, refueling
                .putString("prefs_driver_status", "{\"abastecimento\":true}").commit();
        EmptyFieldsHolder.instance = null;
        BaseActivity.Companion.setInBackground(false);
        TokenActivity.Companion.setRetryCount(0);
    }

    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, type, 0, on, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
        shadowOf(cm).setActiveNetworkInfo(on ? cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) : null);
    }

    /** Lets the main looper run (10 s at most) until the supplier gives something. */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        return null;
    }

    private static String shownDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView subtitle = dialog.findViewById(R.id.dialogSubtitleTextView);
        return subtitle == null ? null : subtitle.getText().toString();
    }

    @Test
    public void anOfflineLoginOfTheDriverWhoGeneratedATokenOpensTheTokenScreenWhichShowsTheSdksRefusal() throws Exception {
        Login login = new Login();
        login.setCpf("52998224725");
        login.setPassword("caminhao123");
        PreferencesKt.saveLogin(context, login);
        // as TokenActivity.saveTokenPrefs leaves them after an online token
        PreferencesKt.getPreferences(context).edit().putBoolean("has_generated_token", true)
                .putString("cpf_that_generated_token", "52998224725").commit();
        LoginActivity loginScreen = (LoginActivity) AppLauncher.follow(
                new Intent(context, SplashActivity.class).putExtra("AUTOMATIC_LOGIN", "DENY"), 1500);

        network(false);
        ((EditText) loginScreen.findViewById(R.id.edit_text_cpf)).setText("52998224725");
        ((EditText) loginScreen.findViewById(R.id.edit_text_password)).setText("caminhao123");
        Steps.click(loginScreen, R.id.btn_login);
        Intent next = waitFor(() -> shadowOf(loginScreen).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(TokenActivity.class.getName(), next.getComponent().getClassName());

        TokenActivity token = Robolectric.buildActivity(TokenActivity.class, next).setup().get();
        // the tutorial, for result 10 (the login's start of this screen is in the same record)
        Intent tutorial = waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(token).getNextStartedActivityForResult();
            return started != null && started.requestCode == 10 ? started.intent : null;
        });
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(TutorialType.TOKEN, tutorial.getSerializableExtra("tutorialType"));
        shadowOf(token).receiveResult(tutorial, Activity.RESULT_OK, null);
        // the permission request's dialog, then the system's answer
        assertEquals(context.getString(R.string.request_permission_token), waitFor(TokenActivityTest::shownDialogText));
        Steps.dialogClick(R.id.okButton);
        assertEquals(11, shadowOf(token).getLastRequestedPermission().requestCode);
        assertEquals(java.util.List.of(PERMISSIONS), java.util.List.of(shadowOf(token).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int[] granted = new int[PERMISSIONS.length];
        token.onRequestPermissionsResult(11, PERMISSIONS, granted);

        assertEquals(context.getString(R.string.token_not_found), waitFor(TokenActivityTest::shownDialogText));
        assertEquals("Conecte-se à internet para gerar um token válido", ShadowToast.getTextOfLatestToast());
        assertTrue(state.requests().stream().noneMatch(line -> line.contains("analytics")));
    }

    @Test
    public void theHundredthAuthorizationEndsTheRetryLoopWithTheRestartMessage() throws Exception {
        SignedInDriver.signIn(context, "52998224725", "caminhao123");
        PreferencesKt.getPreferences(context).edit().putBoolean("prefs_tutorial_token", false)
                .putBoolean("heartbeat_seed_fed", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        TokenActivity.Companion.setRetryCount(99);

        Robolectric.buildActivity(TokenActivity.class, new Intent(context, TokenActivity.class)).setup();

        assertEquals("Erro ao gerar token, reinicie a aplicação", waitFor(TokenActivityTest::shownDialogText));
        assertEquals(100, TokenActivity.Companion.getRetryCount());
        assertEquals(1, state.requests().stream().filter(line -> line.contains("motorista/52998224725/analytics")).count());
    }

    @Test
    public void theBlockedDriversDeviceIsNotAuthorizedForTheToken() throws Exception {
        SignedInDriver.signIn(context, "11144477735", "estrada456");
        PreferencesKt.getPreferences(context).edit().putBoolean("prefs_tutorial_token", false)
                .putBoolean("heartbeat_seed_fed", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);

        Robolectric.buildActivity(TokenActivity.class, new Intent(context, TokenActivity.class)).setup();

        assertEquals(context.getString(R.string.your_device_is_not_enabled), waitFor(TokenActivityTest::shownDialogText));
        assertEquals(1, state.requests().stream().filter(line -> line.contains("motorista/11144477735/analytics")).count());
    }

    @Test
    public void aDriverNotRefuelingWhoGrantedEverythingGetsTheErrorAfterTheTutorial() throws Exception {
        SignedInDriver.signIn(context, "52998224725", "caminhao123");
        PreferencesKt.getPreferences(context).edit().putString("prefs_driver_status", "{\"abastecimento\":false}").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        TokenActivity token = Robolectric.buildActivity(TokenActivity.class, new Intent(context, TokenActivity.class)).setup().get();
        Intent tutorial = shadowOf(token).getNextStartedActivityForResult().intent;
        shadowOf(token).receiveResult(tutorial, Activity.RESULT_OK, null);

        assertEquals(context.getString(R.string.cannot_open_the_token_screen), waitFor(TokenActivityTest::shownDialogText));
    }
}
