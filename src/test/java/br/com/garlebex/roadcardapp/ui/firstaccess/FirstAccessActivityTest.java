package br.com.garlebex.roadcardapp.ui.firstaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.AppLauncher;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;
import br.com.garlebex.roadcardapp.ui.facebook.ProfileFacebookActivity;
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;
import br.com.garlebex.roadcardapp.ui.sms.SmsPhoneCheckActivity;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;
import com.facebook.AccessToken;
import host.facebook.FacebookSignInStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;
import standin.StandInState;

/**
 * First access from the app's start (launcher, splash, first-access form) against the backend
 * stand-in: a new driver's CPF, a company's CNPJ linked through its responsible person, the terms
 * of use, and the Facebook sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstAccessActivityTest {
    private static final String NEW_DRIVER = "39053344705";
    private static final String RESPONSIBLE = "52998224725";
    private static final String CARD_COMPANY = "11222333000181";

    private StandInState state;

    @Before
    public void freshInstall() throws Exception {
        state = StandIn.state();
        state.reset();
    }

    /** The first-access form, reached from the launcher as on a fresh install. */
    private static FirstAccessActivity firstAccess() throws Exception {
        Activity screen = AppLauncher.launch(1500);
        assertTrue(AppLauncher.describe(screen), screen instanceof FirstAccessActivity);
        // AppLauncher took the screens started so far from the started-activity list; drop them from
        // the for-result list too.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            shadowOf(screen).getNextStartedActivity();
        }
        return (FirstAccessActivity) screen;
    }

    /** Lets the main looper run until the activity starts another one (null after 10 s). */
    private static ShadowActivity.IntentForResult started(Activity from) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(from).getNextStartedActivity();
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static String startedName(Activity from) throws InterruptedException {
        ShadowActivity.IntentForResult next = started(from);
        return next == null ? null : next.intent.getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity on, int id, String text) {
        ((EditText) on.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the view shows (false after 10 s). */
    private static boolean shows(Activity on, int id) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View v = on.findViewById(id);
            if (v.isShown()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Presses the open message dialog's OK ("yes") button. */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        Steps.press(dialog.findViewById(R.id.okButton));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newDriversCpfReachesTheTerms() throws Exception {
        FirstAccessActivity form = firstAccess();
        type(form, R.id.edit_text_cpf_or_cnpj, NEW_DRIVER);
        type(form, R.id.edit_text_name, "Pedro Henrique Lima");
        Steps.click(form, R.id.nextStepCTA);

        assertEquals(TermsOfUseActivity.class.getName(), startedName(form));
        Login saved = PreferencesKt.getLogin(form);
        assertEquals(NEW_DRIVER, saved.getCpf());
        assertEquals("Pedro Henrique Lima", saved.getName());
    }

    @Test
    public void cnpjIsLinkedThroughItsResponsiblePerson() throws Exception {
        FirstAccessActivity form = firstAccess();
        type(form, R.id.edit_text_cpf_or_cnpj, CARD_COMPANY);
        confirmDialog();
        assertTrue(shows(form, R.id.edit_text_responsible_cpf));
        type(form, R.id.edit_text_responsible_cpf, RESPONSIBLE);
        confirmDialog();
        assertTrue(shows(form, R.id.edit_text_password));
        type(form, R.id.edit_text_password, "caminhao123");
        Steps.click(form, R.id.nextStepCTA);

        ShadowActivity.IntentForResult link = started(form);
        assertNotNull(link);
        assertEquals(5, link.requestCode);
        assertEquals(CARD_COMPANY, link.intent.getStringExtra("cnpjArgs"));
        LinkCpfToCnpjActivity linkScreen = open(link.intent);
        // what the company asks arrives first (GET empresa/{cnpj})
        for (int i = 0; i < 500 && state.requests().stream().noneMatch(r -> r.contains("/empresa/")); i++) Thread.sleep(20);
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(shows(linkScreen, R.id.edt_link_input_generic));
        assertTrue(((EditText) linkScreen.findViewById(R.id.edt_link_input_generic)).getHint().toString().contains("16"));
        type(linkScreen, R.id.edt_link_input_generic, "5067123456784321");
        Steps.click(linkScreen, R.id.btn_conclude);
        for (int i = 0; i < 500 && !linkScreen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(Activity.RESULT_OK, shadowOf(linkScreen).getResultCode());
        assertTrue(state.driverJson(RESPONSIBLE).contains("\"cnpj\":\"" + CARD_COMPANY + "\""));
        shadowOf(form).receiveResult(link.intent, shadowOf(linkScreen).getResultCode(), shadowOf(linkScreen).getResultIntent());
        assertEquals(TermsOfUseActivity.class.getName(), startedName(form));
    }

    @Test
    public void acceptingTheTermsReachesThePhoneCheck() throws Exception {
        FirstAccessActivity form = firstAccess();
        PreferencesKt.saveLogin(form, new Login(NEW_DRIVER, null, null, "Pedro Henrique Lima", null));
        TermsOfUseActivity terms = open(new Intent(form, TermsOfUseActivity.class));
        Steps.click(terms, R.id.btn_yes);

        ShadowActivity.IntentForResult next = started(terms);
        assertNotNull(next);
        assertEquals(SmsPhoneCheckActivity.class.getName(), next.intent.getComponent().getClassName());
        assertNotNull(next.intent.getSerializableExtra("transientDriverData"));
    }

    /**
     * The Facebook button signs in through the sign-in stand-in, the SDK hands the login to the
     * app's callback, and the Graph "me" answer (the stand-in profile) fills the form.
     */
    @Test
    public void facebookButtonLeadsToThePrefilledForm() throws Exception {
        FirstAccessActivity form = firstAccess();
        Steps.click(form, R.id.btn_facebook_login);
        ShadowActivity.IntentForResult profile = started(form);
        assertEquals(ProfileFacebookActivity.class.getName(), profile.intent.getComponent().getClassName());
        Activity profileScreen = open(profile.intent);
        ShadowActivity.IntentForResult signIn = started(profileScreen);
        assertNotNull(signIn);
        Activity standIn = open(signIn.intent);
        shadowOf(profileScreen).receiveResult(signIn.intent, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        AccessToken granted = AccessToken.getCurrentAccessToken();
        assertNotNull(granted);
        assertEquals(FacebookSignInStandIn.USER_ID, granted.getUserId());
        assertTrue(granted.getPermissions().contains("email"));
        ShadowActivity.IntentForResult prefilled = started(profileScreen);
        assertNotNull(prefilled);
        assertEquals(LoginFromFacebookActivity.class.getName(), prefilled.intent.getComponent().getClassName());
        assertEquals("pedro.lima@example.com", prefilled.intent.getStringExtra("emailParam"));
        Activity loginScreen = open(prefilled.intent);
        assertEquals("Pedro Henrique Lima", ((EditText) loginScreen.findViewById(R.id.completedNameEditText)).getText().toString());

        type(loginScreen, R.id.edit_text_cpf_or_cnpj, "12345678900");
        Steps.click(loginScreen, R.id.loginButton);
        assertTrue(shows(loginScreen, R.id.txt_cpf_or_cnpj_error));
        assertEquals("CPF ou CNPJ inválido", ((TextView) loginScreen.findViewById(R.id.txt_cpf_or_cnpj_error)).getText().toString());
        type(loginScreen, R.id.edit_text_cpf_or_cnpj, "45678912000155");
        confirmDialog();
        assertTrue(shows(loginScreen, R.id.container_cpf_responsible));
    }

    @Test
    public void invalidCpfIsRefusedByTheForm() throws Exception {
        FirstAccessActivity form = firstAccess();
        type(form, R.id.edit_text_cpf_or_cnpj, "12345678900");
        Steps.click(form, R.id.nextStepCTA);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(form.findViewById(R.id.txt_cpf_or_cnpj_error).isShown());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(state.requests().stream().noneMatch(r -> r.contains("status-bloqueio")));
    }
}
