package br.com.garlebex.roadcardapp.ui.password.forgot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.AppLauncher;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;
import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity;
import br.com.garlebex.roadcardapp.ui.password.forgot.questions.ForgotPasswordQuestionsActivity;
import br.com.garlebex.roadcardapp.ui.password.forgot.requestcode.ForgotPasswordSendCodeActivity;
import br.com.garlebex.roadcardapp.ui.password.forgot.requestcpf.ForgotPasswordCpfActivity;
import br.com.garlebex.roadcardapp.ui.password.forgot.updatedata.ForgotPasswordUpdateEmailOrSmsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIn;
import standin.StandInState;

/** A driver who forgot the password answers the questions, gets a code and sets a new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private static final String CPF = "52998224725";
    private StandInState state;

    @Before
    public void loginScreen() throws Exception {
        state = StandIn.state();
        state.reset();
        PreferencesKt.getPreferences(RuntimeEnvironment.getApplication()).edit().clear()
                .putString("prefs_first_access", "COMPLETE")
                .putString("prefs_login", "{\"cpf\":\"" + CPF + "\"}").commit();
    }

    /** Login -> "forgot password" -> CPF -> questions (the answers given), or null when they are refused. */
    private ForgotPasswordQuestionsActivity questions() throws Exception {
        Activity login = AppLauncher.launch(1500);
        assertTrue(AppLauncher.describe(login), login instanceof LoginActivity);
        Steps.click(login, R.id.forgotPasswordCTA);
        ForgotPasswordCpfActivity cpf = Steps.next(login, ForgotPasswordCpfActivity.class);
        Steps.type(cpf, R.id.edit_text_cpf, CPF);
        Steps.click(cpf, R.id.callNextActionButton);
        ForgotPasswordQuestionsActivity questions = Steps.next(cpf, ForgotPasswordQuestionsActivity.class);
        assertTrue(Steps.until(() -> questions.findViewById(R.id.questionThreeLabel) != null
                && ((android.widget.TextView) questions.findViewById(R.id.questionThreeLabel)).getText().length() > 0));
        return questions;
    }

    private static void answer(ForgotPasswordQuestionsActivity on, String birth, String mother, String cep) {
        Steps.type(on, R.id.answerOneEditText, birth);
        Steps.type(on, R.id.answerTwoEditText, mother);
        Steps.type(on, R.id.answerThreeEditText, cep);
        Steps.click(on, R.id.callNextActionButton);
    }

    /** The right answers given, then "send by SMS" tapped on the send-code screen. */
    private ForgotPasswordSendCodeActivity smsAsked() throws Exception {
        ForgotPasswordQuestionsActivity questions = questions();
        answer(questions, "12/04/1978", "Ana", "01310100");
        ForgotPasswordSendCodeActivity sendCode = Steps.next(questions, ForgotPasswordSendCodeActivity.class);
        Steps.click(sendCode, R.id.sendSmsButton);
        return sendCode;
    }

    @Test
    public void recoversThePasswordBySmsCodeAndLogsInWithTheNewOne() throws Exception {
        ForgotPasswordSendCodeActivity sendCode = smsAsked();
        Steps.dialogClick(R.id.okButton);
        CodeVerificationActivity code = Steps.next(sendCode, CodeVerificationActivity.class);
        assertTrue(Steps.until(() -> state.lastCode(CPF, "SMS") != null));
        String pin = state.lastCode(CPF, "SMS");
        assertEquals(4, pin.length());
        int[] boxes = {R.id.txt_pin_one, R.id.txt_pin_two, R.id.txt_pin_three, R.id.txt_pin_four};
        for (int i = 0; i < 4; i++) Steps.type(code, boxes[i], pin.substring(i, i + 1));
        NewPasswordActivity newPassword = Steps.next(code, NewPasswordActivity.class);
        Steps.type(newPassword, R.id.newPasswordEditText, "boleia789");
        Steps.type(newPassword, R.id.repeatPasswordEditText, "boleia789");
        Steps.click(newPassword, R.id.callNextActionButton);
        Steps.dialogClick(R.id.okButton);
        LoginActivity login = Steps.next(newPassword, LoginActivity.class);
        assertEquals("boleia789", state.password(CPF));

        Steps.type(login, R.id.edit_text_cpf, CPF);
        Steps.type(login, R.id.edit_text_password, "boleia789");
        Steps.click(login, R.id.btn_login);
        assertTrue("the stand-in accepts the new password", Steps.until(() -> state.lastAccessToken(CPF) != null));
    }

    @Test
    public void aDriverWhoseCellphoneChangedKeepsTheNewOneAndGetsTheCodeThere() throws Exception {
        ForgotPasswordSendCodeActivity sendCode = smsAsked();
        Steps.dialogClick(R.id.backButton); // not this cellphone
        Steps.dialogClick(R.id.okButton); // change it
        ForgotPasswordUpdateEmailOrSmsActivity update = Steps.next(sendCode, ForgotPasswordUpdateEmailOrSmsActivity.class);
        Steps.type(update, R.id.inputPhoneNumberEditText, "41987651234");
        Steps.click(update, R.id.callNextActionButton);
        assertTrue(Steps.until(() -> state.driverJson(CPF).contains("987651234")));
        String ask = Steps.dialogText(R.id.dialogSubtitleTextView);
        assertTrue(ask, ask.contains("1234"));
        Steps.dialogClick(R.id.okButton);
        CodeVerificationActivity code = Steps.next(update, CodeVerificationActivity.class);
        assertTrue(code.getIntent().getBooleanExtra("codeVerificationIsSms", false));
    }

    @Test
    public void questionsThatCannotBeFetchedShowTheServerError() throws Exception {
        Activity login = AppLauncher.launch(1500);
        Steps.click(login, R.id.forgotPasswordCTA);
        ForgotPasswordCpfActivity cpf = Steps.next(login, ForgotPasswordCpfActivity.class);
        Steps.type(cpf, R.id.edit_text_cpf, CPF);
        Steps.click(cpf, R.id.callNextActionButton);
        assertTrue(Steps.until(() -> shadowOf(cpf).peekNextStartedActivity() != null));
        StandIn.stop();
        try {
            ForgotPasswordQuestionsActivity questions = Steps.next(cpf, ForgotPasswordQuestionsActivity.class);
            assertTrue(Steps.until(() -> questions.getSupportFragmentManager().findFragmentByTag("GenericErrorFragment") != null));
        } finally {
            StandIn.ensureStarted();
        }
    }

    @Test
    public void wrongAnswersBlockTheDriver() throws Exception {
        ForgotPasswordQuestionsActivity questions = questions();
        for (int round = 1; round <= 3; round++) {
            answer(questions, "01/01/1990", "Maria", "99999999");
            if (round < 3) {
                String text = Steps.dialogText(R.id.dialogSubtitleTextView);
                assertTrue(text, text.contains("Tentativa " + round + " de 3"));
                Steps.dialogClick(R.id.okButton);
            }
        }
        assertTrue(Steps.until(() -> state.driverJson(CPF).contains("\"isBloqueado\":true")));
        String blocked = Steps.dialogText(R.id.dialogSubtitleTextView);
        assertTrue(blocked, blocked.contains("0800 000 0000"));
        assertNotNull(questions);
    }
}
