package br.com.garlebex.roadcardapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import app.api.repository.DriverRepository;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;
import java.util.function.BooleanSupplier;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: a signed-in driver, and screens started, typed into and followed as a person would. */
public final class Screens {
    private Screens() {}

    /**
     * The app's start up to the login screen (the splash fetches the app token), then the driver's
     * login through the app's repository, stored as LoginResultObserver and LoginSubmitClickListener store it.
     */
    public static void signIn(String cpf, String password) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        forgetProcessedLogin();
        PreferencesKt.getPreferences(app).edit().clear().putString("prefs_first_access", "COMPLETE")
                .putString("prefs_login", "{\"cpf\":\"" + cpf + "\"}").commit();
        AppLauncher.launch(500);
        until(() -> PreferencesKt.getPreferences(app).getString("accessToken", null) != null);
        DriverRepository repository = KodeinAwareKt.getDirect((org.kodein.di.KodeinAware) app)
                .Instance(TypesKt.TT(DriverRepository.class), null);
        LoginResponse login = repository.login(cpf, password).execute().body();
        for (int i = 0; login == null && i < 20; i++) {
            until(() -> true);
            Thread.sleep(100);
            login = repository.login(cpf, password).execute().body();
        }
        PreferencesKt.saveAuthToken(app, login.getAccessToken());
        PreferencesKt.saveAuthRefreshToken(app, login.getRefreshToken());
        PreferencesKt.saveLogin(app, new Login(cpf, null, null, null, null));
    }

    /** Empties the static holder a processed registration fills for the next login (it outlives a test). */
    public static void forgetProcessedLogin() {
        app.register.poll.EmptyFieldsHolder.instance = null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run until the condition holds (fails after 10 s). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        until(condition, 10);
    }

    public static void until(BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("the app did not get there in " + seconds + " s");
    }

    /** The next screen the activity starts, once it does. */
    public static Intent nextIntent(Activity from) throws InterruptedException {
        return nextIntent(from, 10);
    }

    public static Intent nextIntent(Activity from, int seconds) throws InterruptedException {
        Intent[] next = new Intent[1];
        try {
            until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, seconds);
        } catch (AssertionError e) {
            throw new AssertionError("no next screen from " + AppLauncher.describe(from), e);
        }
        return next[0];
    }

    public static <T extends Activity> T next(Activity from) throws Exception {
        return start(nextIntent(from));
    }

    public static void type(Activity on, int id, String text) {
        ((EditText) on.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Taps the view with this id on the open dialog, once it shows. */
    public static void tapDialog(int id) throws InterruptedException {
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id) != null);
        Steps.press(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    public static void click(Activity on, int id) {
        Steps.press(on.findViewById(id));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    public static String text(Activity on, int id) {
        return ((android.widget.TextView) on.findViewById(id)).getText().toString();
    }
}
