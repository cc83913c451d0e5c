package br.com.garlebex.roadcardapp.services;

import static br.com.garlebex.roadcardapp.Screens.nextIntent;
import static br.com.garlebex.roadcardapp.Screens.signIn;
import static br.com.garlebex.roadcardapp.Screens.start;
import static br.com.garlebex.roadcardapp.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.ui.base.BaseActivity;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.password.createPassword.CreatePasswordActivity;
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import standin.StandIn;

/** A registration left pending offline is sent when the network returns, then processed. */
@RunWith(RobolectricTestRunner.class)
public class DriverCreateServiceTest {
    private static final String CPF = "39053344705";
    private Application app;

    @org.junit.After
    public void forgetTheLogin() {
        br.com.garlebex.roadcardapp.Screens.forgetProcessedLogin();
    }

    @Before
    public void aRegistrationLeftPendingOffline() throws Exception {
        StandIn.state().reset();
        StandIn.state().setRegistrationPolls(0);
        signIn("52998224725", "caminhao123");
        app = RuntimeEnvironment.getApplication();
        MidDriver driver = new MidDriver();
        driver.setCpf(CPF);
        driver.setPassword("pinheiro321");
        driver.setName("Pedro Henrique Lima");
        PreferencesKt.saveMidDriver(app, driver);
        PreferencesKt.getPreferences(app).edit().putString("doc_in_processing", "HAS_PROCESSING")
                .putString("type_processing", "TYPE_CREATE").putString("prefs_login", "{\"cpf\":\"" + CPF + "\"}").commit();
    }

    /** The network comes back while a screen with the app's connectivity receiver is open; the host runs the service it starts. */
    private Activity networkReturns() throws Exception {
        BaseActivity screen = start(new Intent(app, CreatePasswordActivity.class));
        screen.registerReceiver(screen.new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        while (shadowOf(app).getNextStartedService() != null) continue;
        while (shadowOf(app).getNextStartedActivity() != null) continue;
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DriverCreateService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DriverCreateService.class, service).create().startCommand(0, 1);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent processing = shadowOf(app).getNextStartedActivity();
        assertEquals(ProcessingRegisterActivity.class.getName(), processing.getComponent().getClassName());
        assertTrue(StandIn.state().requests().stream().anyMatch(r -> r.startsWith("POST") && r.contains("/motorista ->")));
        return start(processing);
    }

    @Test
    public void aPendingRegistrationIsSentWhenTheNetworkReturnsAndGoesOnToLogin() throws Exception {
        Activity processing = networkReturns();
        Intent login = nextIntent(processing, 30);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("COMPLETE", StandIn.state().firstAccess(CPF));
        assertEquals("pinheiro321", StandIn.state().password(CPF));
    }

    @Test
    public void aRejectedRegistrationShowsItsError() throws Exception {
        String record = StandIn.state().driverJson(CPF).replace("\"rejectRegistration\":false", "\"rejectRegistration\":true");
        StandIn.state().putDriver(record);
        Activity processing = networkReturns();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.okButton) != null, 30);
        assertEquals(app.getString(R.string.msg_error_send_register),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogSubtitleTextView)).getText().toString());
        assertEquals("NONE", StandIn.state().firstAccess(CPF));
    }

    /** Android 8.0+ refuses a service start from the background, so there the upload waits for the app's return. */
    @Test
    public void aNetworkReturningWhileTheAppIsInTheBackgroundSendsTheRegistrationWhenTheAppReturns() throws Exception {
        ActivityController<CreatePasswordActivity> screen = Robolectric.buildActivity(CreatePasswordActivity.class).setup();
        screen.get().registerReceiver(screen.get().new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Screens of earlier tests in this JVM stay counted; this one is the app's only started screen.
        BaseActivity.Companion.setStartedActivities(1);
        screen.pause().stop();
        while (shadowOf(app).getNextStartedService() != null) continue;
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedService());
        screen.start();
        assertEquals(DriverCreateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
