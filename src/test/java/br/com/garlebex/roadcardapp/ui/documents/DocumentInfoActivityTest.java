package br.com.garlebex.roadcardapp.ui.documents;

import static br.com.garlebex.roadcardapp.Screens.click;
import static br.com.garlebex.roadcardapp.Screens.next;
import static br.com.garlebex.roadcardapp.Screens.signIn;
import static br.com.garlebex.roadcardapp.Screens.start;
import static br.com.garlebex.roadcardapp.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import app.camera.preview.actions.CameraCaptureBase;
import app.camera.preview.actions.CameraPreview;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.camera.CameraStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIn;

/** My Profile's document screen sends an extra document photo to the backend. */
@RunWith(RobolectricTestRunner.class)
public class DocumentInfoActivityTest {
    private static final String CPF = "52998224725";

    private static boolean hasImage(String type) throws Exception {
        JsonObject profile = JsonParser.parseString(StandIn.state().driverJson(CPF)).getAsJsonObject().getAsJsonObject("profile");
        for (JsonElement image : profile.getAsJsonArray("imagens")) {
            if (image.getAsJsonObject().get("imageType").getAsString().contains(type)
                    && image.getAsJsonObject().get("base64").getAsString().length() > 0) return true;
        }
        return false;
    }

    @Test
    public void anExtraDocumentPhotoReachesTheBackend() throws Exception {
        StandIn.state().reset();
        signIn(CPF, "caminhao123");
        CameraStandIn.allow();
        MidDriver driver = new Gson().fromJson(
                JsonParser.parseString(StandIn.state().driverJson(CPF)).getAsJsonObject().get("profile"), MidDriver.class);
        driver.setCpf(CPF);
        PreferencesKt.saveMidDriver(RuntimeEnvironment.getApplication(), driver);
        DocumentsView others = DocumentsView.Companion.generateDocuments().get(7);

        Activity info = start(new Intent(RuntimeEnvironment.getApplication(), DocumentInfoActivity.class).putExtra("documentViewArgs", others));
        click(info, R.id.document_info_btn_next);
        CameraCaptureBase take = next(info);
        until(() -> take.cameraController instanceof CameraPreview && ((CameraPreview) take.cameraController).session != null);
        click(take, R.id.callNextActionButton);
        Activity confirm = next(take);
        click(confirm, R.id.acceptPictureButton);

        standin.StandInState state = StandIn.state();
        until(() -> state.requests().stream().anyMatch(r -> r.contains("/alterar -> 200")));
        assertTrue(StandIn.state().driverJson(CPF), hasImage("OUTROS"));
        assertEquals("João Carlos da Silva", JsonParser.parseString(StandIn.state().driverJson(CPF)).getAsJsonObject()
                .getAsJsonObject("profile").get("nome").getAsString());
    }
}
