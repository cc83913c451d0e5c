package br.com.garlebex.roadcardapp.ui.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import app.password.forgot.support.BlockedCpfStore;
import app.sms.listeners.ResendCooldown;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.AppLauncher;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.sms.questions.QuestionsActivity;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;
import standin.StandInState;

/** After the terms, the driver's phone is checked by an SMS code, or by security questions. */
@RunWith(RobolectricTestRunner.class)
public class SmsPhoneCheckTest {
    private static final String CPF = "52998224725";
    private static final int[] PIN = {R.id.txt_pin_one, R.id.txt_pin_two, R.id.txt_pin_three, R.id.txt_pin_four};
    private StandInState state;

    /** The app has started (the splash got its token) and first access has stored the driver's login. */
    @Before
    public void firstAccessDone() throws Exception {
        state = StandIn.state();
        state.reset();
        ResendCooldown.startDate = null;
        new BlockedCpfStore(RuntimeEnvironment.getApplication()).deleteByCpf(CPF);
        PreferencesKt.getPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        AppLauncher.launch(1000);
        Login login = new Login();
        login.setCpf(CPF);
        PreferencesKt.saveLogin(RuntimeEnvironment.getApplication(), login);
    }

    /** Terms of use -> "yes" -> SmsPhoneCheck -> ConfirmPhone (the driver has a mobile phone). */
    private ConfirmPhoneActivity confirmPhone() throws Exception {
        Activity terms = Robolectric.buildActivity(TermsOfUseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TermsOfUseActivity.class)).setup().get();
        Steps.click(terms, R.id.btn_yes);
        SmsPhoneCheckActivity check = Steps.next(terms, SmsPhoneCheckActivity.class);
        return Steps.next(check, ConfirmPhoneActivity.class);
    }

    private ConfirmCodeActivity confirmCode() throws Exception {
        ConfirmPhoneActivity confirm = confirmPhone();
        assertEquals("*****-4321", ((android.widget.TextView) confirm.findViewById(R.id.txt_phone_confirm)).getText().toString());
        Steps.click(confirm, R.id.sendSmsCodeAgainButton);
        ConfirmCodeActivity code = Steps.next(confirm, ConfirmCodeActivity.class);
        assertTrue(Steps.until(() -> state.lastCode(CPF, "SMS") != null));
        return code;
    }

    private static void typePin(Activity on, String pin) {
        for (int i = 0; i < 4; i++) Steps.type(on, PIN[i], pin.substring(i, i + 1));
    }

    @Test
    public void theCodeTheStandInSentConfirmsThePhoneAndMovesOn() throws Exception {
        ConfirmCodeActivity code = confirmCode();
        String pin = state.lastCode(CPF, "SMS");
        assertEquals(4, pin.length());
        typePin(code, pin);
        Steps.next(code, LoginActivity.class);
        assertEquals("Código válido.", ShadowToast.getTextOfLatestToast());
        assertNull("the code is used up", state.lastCode(CPF, "SMS"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        ConfirmCodeActivity code = confirmCode();
        String pin = state.lastCode(CPF, "SMS");
        typePin(code, pin.equals("0000") ? "1111" : "0000");
        assertTrue(Steps.until(() -> "Código inválido".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(code.isFinishing());
        assertEquals("the right code still holds", pin, state.lastCode(CPF, "SMS"));
    }

    @Test
    public void aDriverWithoutAMobilePhoneGivesOneAndGetsTheCode() throws Exception {
        String cpf = "28461937031";
        PreferencesKt.saveLogin(RuntimeEnvironment.getApplication(), new Login(cpf, null, null, "Rafael Antunes Correia", null));
        Activity terms = Robolectric.buildActivity(TermsOfUseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TermsOfUseActivity.class)).setup().get();
        Steps.click(terms, R.id.btn_yes);
        CreatePhoneActivity create = Steps.next(Steps.next(terms, SmsPhoneCheckActivity.class), CreatePhoneActivity.class);
        Steps.type(create, R.id.edit_name, "Rafael Antunes Correia");
        Steps.type(create, R.id.edit_phone, "48991112233");
        Steps.click(create, R.id.btn_ahead);
        ConfirmPhoneActivity confirm = Steps.next(create, ConfirmPhoneActivity.class);
        Steps.click(confirm, R.id.sendSmsCodeAgainButton);
        Steps.next(confirm, ConfirmCodeActivity.class);
        assertTrue(Steps.until(() -> state.lastCode(cpf, "SMS") != null));
    }

    private QuestionsActivity questions() throws Exception {
        ConfirmPhoneActivity confirm = confirmPhone();
        Steps.click(confirm, R.id.chance_phone_number);
        Steps.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return Steps.next(confirm, QuestionsActivity.class);
    }

    @Test
    public void rightAnswersLeadToThePhoneEdit() throws Exception {
        QuestionsActivity questions = questions();
        Steps.type(questions, R.id.phoneAnswerOneEditText, "12/04/1978");
        Steps.type(questions, R.id.phoneAnswerTwoEditText, "Ana");
        Steps.type(questions, R.id.phoneAnswerThreeEditText, "01310100");
        Steps.click(questions, R.id.phoneCallNextActionButton);
        Steps.next(questions, EditPhoneActivity.class);
    }

    @Test
    public void wrongAnswersToTheQuestionsBlockTheDriver() throws Exception {
        QuestionsActivity questions = questions();
        for (int round = 0; round < 3; round++) {
            Steps.type(questions, R.id.phoneAnswerOneEditText, "01/01/1990");
            Steps.type(questions, R.id.phoneAnswerTwoEditText, "Maria");
            Steps.type(questions, R.id.phoneAnswerThreeEditText, "99999999");
            Steps.click(questions, R.id.phoneCallNextActionButton);
        }
        assertTrue(Steps.until(() -> state.driverJson(CPF).contains("\"isBloqueado\":true")));
        assertTrue(Steps.until(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            android.widget.TextView t = d == null ? null : d.findViewById(R.id.dialogSubtitleTextView);
            return t != null && t.getText().toString().contains("0800 000 0000");
        }));
        assertFalse(questions.isFinishing());
    }
}
