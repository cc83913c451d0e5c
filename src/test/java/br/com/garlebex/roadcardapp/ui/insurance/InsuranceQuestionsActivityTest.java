package br.com.garlebex.roadcardapp.ui.insurance;

import static br.com.garlebex.roadcardapp.Screens.click;
import static br.com.garlebex.roadcardapp.Screens.next;
import static br.com.garlebex.roadcardapp.Screens.signIn;
import static br.com.garlebex.roadcardapp.Screens.start;
import static br.com.garlebex.roadcardapp.Screens.tapDialog;
import static br.com.garlebex.roadcardapp.Screens.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIn;

/** The insurance answers of a new account lead to its confirmation as a creation, so a sending that fails is kept to be created again. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceQuestionsActivityTest {
    @Test
    public void aNewAccountThatFailsToSendIsKeptAsACreation() throws Exception {
        StandIn.state().reset();
        signIn("52998224725", "caminhao123");
        MidDriver driver = new Gson().fromJson(
                JsonParser.parseString(StandIn.state().driverJson("52998224725")).getAsJsonObject().get("profile"), MidDriver.class);
        driver.setCpf("52998224725");
        // The selfie taken earlier in the chain (no password yet: the backend refuses the creation).
        app.util.PictureStorage.instance.savePicture(
                android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888),
                RuntimeEnvironment.getApplication(), "selfieImage.jpg");
        Activity insurance = start(new Intent(RuntimeEnvironment.getApplication(), InsuranceQuestionsActivity.class)
                .putExtra("transientDriverData", driver).putExtra("createAccountPiceturesArgs", true));
        click(insurance, R.id.insuranceCTAButton);
        Activity confirm = next(insurance);
        click(confirm, R.id.concludeRegistrationButton);

        SharedPreferences prefs = PreferencesKt.getPreferences(RuntimeEnvironment.getApplication());
        until(() -> "HAS_PROCESSING".equals(prefs.getString("doc_in_processing", null)));
        assertEquals("TYPE_CREATE", prefs.getString("type_processing", null));
    }
}
