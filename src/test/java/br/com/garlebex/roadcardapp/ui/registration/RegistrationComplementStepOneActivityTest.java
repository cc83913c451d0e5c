package br.com.garlebex.roadcardapp.ui.registration;

import static br.com.garlebex.roadcardapp.Screens.click;
import static br.com.garlebex.roadcardapp.Screens.next;
import static br.com.garlebex.roadcardapp.Screens.nextIntent;
import static br.com.garlebex.roadcardapp.Screens.signIn;
import static br.com.garlebex.roadcardapp.Screens.start;
import static br.com.garlebex.roadcardapp.Screens.text;
import static br.com.garlebex.roadcardapp.Screens.type;
import static br.com.garlebex.roadcardapp.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.bankDetails.BankDetailActivity;
import br.com.garlebex.roadcardapp.ui.password.createPassword.CreatePasswordActivity;
import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity;
import br.com.garlebex.roadcardapp.ui.tutorial.defaultTutorial.TutorialDefaultActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIn;

/** A driver on the Public home completes the registration: phones, address, card, password, then the selfie tutorial. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationComplementStepOneActivityTest {
    @Test
    public void aDriverCompletesTheRegistrationUpToTheSelfieTutorial() throws Exception {
        StandIn.state().reset();
        signIn("52998224725", "caminhao123");
        Activity stepOne = start(new Intent(RuntimeEnvironment.getApplication(), RegistrationComplementStepOneActivity.class));
        until(() -> text(stepOne, R.id.emailEditText).equals("joao.silva@example.com"));
        assertTrue(((RegistrationComplementStepOneActivity) stepOne).getSupportFragmentManager().getFragments().isEmpty());
        click(stepOne, R.id.callNextActionButton);

        RegistrationComplementStepTwoActivity stepTwo = next(stepOne);
        assertEquals("01310-100", text(stepTwo, R.id.cepEditText));
        type(stepTwo, R.id.cepEditText, "20040002");
        until(() -> text(stepTwo, R.id.streetEditText).equals("Avenida Rio Branco"));
        type(stepTwo, R.id.numberDoorEditText, "45");
        click(stepTwo, R.id.callNextActionButton);

        BankDetailActivity bank = next(stepTwo);
        assertEquals("Avenida Rio Branco", bank.getTransientDriver().getStreet());
        assertEquals("RJ", bank.getTransientDriver().getUf());
        type(bank, R.id.lastFourNumbersCardEditText, "4321");
        click(bank, R.id.callNextActionButton);

        CreatePasswordActivity create = next(bank);
        click(create, R.id.callNextActionButton);
        NewPasswordActivity newPassword = next(create);
        type(newPassword, R.id.newPasswordEditText, "estrada789");
        type(newPassword, R.id.repeatPasswordEditText, "estrada789");
        click(newPassword, R.id.callNextActionButton);

        Intent tutorial = nextIntent(newPassword);
        assertEquals(TutorialDefaultActivity.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(tutorial.getBooleanExtra("SELFIE", false));
        MidDriver driver = (MidDriver) tutorial.getSerializableExtra("transientDriverData");
        assertEquals("estrada789", driver.getPassword());
        assertEquals("20040-002", driver.getCep());
        start(tutorial);
    }

    @Test
    public void aCardThatIsNotTheDriversStaysOnTheBankDetails() throws Exception {
        StandIn.state().reset();
        signIn("52998224725", "caminhao123");
        MidDriver driver = new MidDriver();
        driver.setCpf("52998224725");
        driver.setHasCard(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankDetailActivity.class).putExtra("transientDriverData", driver);
        BankDetailActivity bank = start(intent);
        type(bank, R.id.lastFourNumbersCardEditText, "9999");
        click(bank, R.id.callNextActionButton);
        until(() -> bank.getSupportFragmentManager().getFragments().isEmpty()
                && Boolean.TRUE.equals(bank.getDetailsViewModel().failureFlag.getValue()));
        assertEquals(null, org.robolectric.Shadows.shadowOf(bank).getNextStartedActivity());
    }
}
