package br.com.garlebex.roadcardapp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.data.network.response.TokenResponse;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import com.google.gson.Gson;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import standin.StandIn;
import standin.StandInState;

/** The app's start: the splash gets a token from the backend stand-in and routes, or shows the error screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StandInState state;
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void freshInstall() throws Exception {
        state = StandIn.state();
        state.reset();
        context = RuntimeEnvironment.getApplication();
        prefs = PreferencesKt.getPreferences(context);
    }

    /** Lets the main looper run until the splash starts its next screen (null after 10 s). */
    private static String nextScreen(Activity splash) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next.getComponent().getClassName();
            Thread.sleep(20);
        }
        return null;
    }

    /** Lets the main looper run until the splash shows its error screen, and returns that screen's title once shown. */
    private static String errorTitle(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment error = splash.getSupportFragmentManager().findFragmentByTag("GenericErrorFragment");
            if (error != null && error.getView() != null && error.getView().findViewById(R.id.titleError).isShown()) {
                return ((TextView) error.getView().findViewById(R.id.titleError)).getText().toString();
            }
            Thread.sleep(20);
        }
        return null;
    }

    private void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, connected,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void aFreshInstallStoresTheDeviceIdAndTokenAndOpensFirstAccess() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(FirstAccessActivity.class.getName(), nextScreen(splash));
        assertNotNull(prefs.getString("prefs_device_id", null));
        TokenResponse stored = new Gson().fromJson(prefs.getString("accessToken", null), TokenResponse.class);
        assertEquals(state.lastAppToken(), stored.getAccessToken());
    }

    @Test
    public void aCompleteFirstAccessOpensLogin() throws Exception {
        prefs.edit().putString("prefs_first_access", "COMPLETE").commit();

        assertEquals(LoginActivity.class.getName(), nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void aRefusedTokenShowsTheServerErrorScreen() throws Exception {
        state.refuseTokens(503);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(context.getString(R.string.server_error_title), errorTitle(splash));
    }

    @Test
    public void withoutNetworkTheErrorScreenOffersARetryThatRoutesOnceConnected() throws Exception {
        setConnected(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(context.getString(R.string.connectivity_error_title), errorTitle(splash));

        Steps.click(splash, R.id.closeFragment);
        setConnected(true);
        Steps.dialogClick(R.id.okButton);

        assertEquals(FirstAccessActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void aRefusedTokenOffersARetryThatRoutesOnceTheServerAnswers() throws Exception {
        state.refuseTokens(503);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(context.getString(R.string.server_error_title), errorTitle(splash));

        Steps.click(splash, R.id.closeFragment);
        state.acceptTokens();
        Steps.dialogClick(R.id.okButton);

        assertEquals(FirstAccessActivity.class.getName(), nextScreen(splash));
    }
}
