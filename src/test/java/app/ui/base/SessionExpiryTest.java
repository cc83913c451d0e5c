package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.register.poll.EmptyFieldsHolder;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.StandIn;

/** A session that runs out while the app is in the background, and one that runs out after moving between screens. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    private Context context;

    @Before
    public void freshState() throws Exception {
        StandIn.state().reset();
        context = RuntimeEnvironment.getApplication();
        PreferencesKt.getPreferences(context).edit().clear().putString("prefs_first_access", "COMPLETE").commit();
        EmptyFieldsHolder.instance = null;
        BaseActivity.Companion.setInBackground(false);
        BaseActivity.Companion.setStartedActivities(0);
        Login login = new Login();
        login.setCpf("52998224725");
        login.setPassword("caminhao123");
        PreferencesKt.saveLogin(context, login);
    }

    private ActivityController<MainActivity> home() {
        Intent intent = MainActivity.Companion.createIntent(context, true).putExtra("homeTypeParam", "Private");
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void aSessionThatRunsOutInTheBackgroundOpensLoginOnlyWhenTheAppReturns() {
        ActivityController<MainActivity> home = home();
        home.pause().stop();
        shadowOf(home.get()).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30).plusSeconds(2));
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        home.restart().resume();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSessionThatRunsOutOnTheNextScreenStillOpensLogin() {
        ActivityController<MainActivity> first = home();
        ActivityController<MainActivity> second = home();
        first.pause().stop();
        shadowOf(second.get()).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30).plusSeconds(2));

        Intent next = shadowOf(second.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
