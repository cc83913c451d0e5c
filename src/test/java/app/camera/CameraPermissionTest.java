package app.camera;

import static org.junit.Assert.assertTrue;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeSelfieActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera screens' permission request, as the platform answers it. */
@RunWith(RobolectricTestRunner.class)
public class CameraPermissionTest {
    @Test
    public void anInterruptedPermissionRequestClosesTheCameraScreen() {
        TakeSelfieActivity selfie = Robolectric.buildActivity(TakeSelfieActivity.class).setup().get();
        // An interrupted request comes back with empty permissions and results.
        selfie.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(selfie.isFinishing());
    }
}
