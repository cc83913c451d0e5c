package br.com.garlebex.roadcardapp.ui.photo;

import static br.com.garlebex.roadcardapp.Screens.click;
import static br.com.garlebex.roadcardapp.Screens.next;
import static br.com.garlebex.roadcardapp.Screens.signIn;
import static br.com.garlebex.roadcardapp.Screens.start;
import static br.com.garlebex.roadcardapp.Screens.tapDialog;
import static br.com.garlebex.roadcardapp.Screens.nextIntent;
import static br.com.garlebex.roadcardapp.Screens.text;
import static br.com.garlebex.roadcardapp.Screens.until;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import app.camera.preview.actions.CameraCaptureBase;
import app.camera.preview.actions.CameraPreview;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;
import br.com.garlebex.roadcardapp.ui.tutorial.defaultTutorial.TutorialDefaultActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.camera.CameraStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIn;

/** A driver goes from the selfie tutorial through the document photos (OCR: CNH and CRLV, or RG front and back) to processing and on to Login. */
@RunWith(RobolectricTestRunner.class)
public class PhotoRegistrationTest {
    private static final String CPF = "52998224725";
    private MidDriver driver;

    @org.junit.After
    public void forgetTheLogin() {
        br.com.garlebex.roadcardapp.Screens.forgetProcessedLogin();
    }

    @Before
    public void aDriverWhoCreatedAPassword() throws Exception {
        StandIn.state().reset();
        signIn(CPF, "caminhao123");
        CameraStandIn.allow();
        JsonObject record = JsonParser.parseString(StandIn.state().driverJson(CPF)).getAsJsonObject();
        driver = new Gson().fromJson(record.get("profile"), MidDriver.class);
        driver.setCpf(CPF);
        driver.setPassword("estrada789");
        PreferencesKt.saveMidDriver(RuntimeEnvironment.getApplication(), driver);
    }

    /** The tutorial as NewPasswordActivity's SaveDriverObserver opens it. */
    private Activity selfieTutorial() throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), TutorialDefaultActivity.class)
                .putExtra("documentViewArgs", DocumentsView.Companion.generateSelfie("EM_ANALISE"))
                .putExtra("transientDriverData", driver)
                .putExtra("createAccountPiceturesArgs", true)
                .putExtra("SELFIE", true));
    }

    /** Waits for the camera to be ready, takes the picture, and returns the screen that follows. */
    private static <T extends Activity> T shoot(Activity take) throws Exception {
        CameraCaptureBase camera = (CameraCaptureBase) take;
        until(() -> camera.cameraController instanceof CameraPreview && ((CameraPreview) camera.cameraController).session != null);
        click(take, R.id.takePictureButton);
        return next(take);
    }

    @Test
    public void fromTheSelfieTutorialThroughTheDocumentsToLogin() throws Exception {
        Activity tutorial = selfieTutorial();
        click(tutorial, R.id.BtnAhead);
        Activity selfieConfirmation = shoot(next(tutorial));
        click(selfieConfirmation, R.id.acceptPictureButton);

        Activity cnhTutorial = next(selfieConfirmation);
        click(cnhTutorial, R.id.BtnAhead);
        Activity cnhConfirmation = shoot(next(cnhTutorial));
        click(cnhConfirmation, R.id.acceptPictureButton);
        Activity cnhResume = next(cnhConfirmation);
        assertEquals("01234567890", text(cnhResume, R.id.registerNumberEditText));
        assertEquals("30/08/2027", text(cnhResume, R.id.expireDateEditText));
        click(cnhResume, R.id.acceptDataButton);

        Activity crlvTutorial = next(cnhResume);
        click(crlvTutorial, R.id.BtnAhead);
        Activity crlvConfirmation = shoot(next(crlvTutorial));
        click(crlvConfirmation, R.id.acceptPictureButton);
        Activity vehicleResume = next(crlvConfirmation);
        assertEquals("ABC1D23", text(vehicleResume, R.id.licensePlateEditText));
        assertEquals("529.982.247-25", text(vehicleResume, R.id.ownerNumberDocumentEditText));
        click(vehicleResume, R.id.acceptDataButton);

        Activity insurance = next(vehicleResume);
        click(insurance, R.id.insuranceCTAButton);
        Activity confirm = next(insurance);
        StandIn.state().setRegistrationPolls(0);
        click(confirm, R.id.concludeRegistrationButton);
        tapDialog(R.id.okButton);

        Activity processing = next(confirm);
        Intent login = nextIntent(processing, 30);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("COMPLETE", StandIn.state().firstAccess(CPF));
        assertEquals("estrada789", StandIn.state().password(CPF));
        JsonObject images = JsonParser.parseString(StandIn.state().driverJson(CPF)).getAsJsonObject().getAsJsonObject("profile");
        assertTrue(images.getAsJsonArray("imagens").size() >= 3);
    }

    @Test
    public void aDriverWithoutCnhSendsTheRgFrontAndBack() throws Exception {
        driver.setUfEmissorRG(null); // no issuing state on record yet
        PreferencesKt.saveMidDriver(RuntimeEnvironment.getApplication(), driver);
        Activity tutorial = selfieTutorial();
        click(tutorial, R.id.BtnAhead);
        Activity selfieConfirmation = shoot(next(tutorial));
        click(selfieConfirmation, R.id.acceptPictureButton);
        Activity cnhTutorial = next(selfieConfirmation);
        click(cnhTutorial, R.id.BtnHaveNotCnh);
        click(cnhTutorial, R.id.BtnAhead);

        Activity rgFront = shoot(next(cnhTutorial));
        click(rgFront, R.id.acceptPictureButton);
        Activity rgBack = shoot(next(rgFront));
        click(rgBack, R.id.acceptPictureButton);
        Activity rgResume = next(rgBack);
        assertEquals("123456789", text(rgResume, R.id.edit_rg));
        StandIn.state().setRegistrationPolls(0);
        click(rgResume, R.id.BtnAhead);
        tapDialog(R.id.okButton);

        assertEquals(ProcessingRegisterActivity.class.getName(), nextIntent(rgResume).getComponent().getClassName());
        assertTrue(StandIn.state().requests().stream().anyMatch(r -> r.contains("/motorista/extracao-rg -> 200")));
        assertTrue(StandIn.state().requests().stream().anyMatch(r -> r.contains("/motorista -> 201")));
    }
}
