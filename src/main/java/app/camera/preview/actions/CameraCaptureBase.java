/*
 * Base activity that requests camera and storage permissions on start and, once they are granted,
 * builds and starts a CameraController kept in cameraController. Subclasses must call
 * setLayoutHolder before onStart, because getLayoutHolder throws while no holder is set, and both
 * controller construction and the permission task use the holder. onPause releases the controller
 * and onStop stops it, and each then sets the field to null. The next startCamera call therefore
 * builds a fresh controller. requestBitmap forwards a capture request to the current controller
 * and does nothing while there is none.
 */
package app.camera.preview.actions;

import android.Manifest;
import android.os.Build;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public abstract class CameraCaptureBase extends BaseActivity {

    public static final int NONE = 0;
    public CameraController cameraController;
    public ViewGroup layoutHolder;
    /**
     * Passed unchanged to whichever controller startCamera builds, so changing it only affects
     * controllers built afterwards.
     */
    public boolean preferCamera2 = true;

    /**
     * Builds a controller only when none exists. API 21 (Lollipop) and above gets CameraPreview
     * and older devices get LegacyCameraController. An existing controller is not rebuilt and only
     * has start called again.
     */
    public final void startCamera() {
        if (cameraController == null) {
            boolean supportedCamera2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
            cameraController = supportedCamera2 ? new CameraPreview(this, getLayoutHolder(), preferCamera2) : new LegacyCameraController(this, getLayoutHolder(), preferCamera2);
        }

        if (cameraController != null) {
            cameraController.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        ArrayList<String> permissions = new ArrayList<>();
        addMissingPermission(permissions, Manifest.permission.CAMERA);
        addMissingPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Posted to the holder's message queue, so the collected permissions are handed to
        // PermissionRequestTask after onStart returns rather than during it.
        getLayoutHolder().post(new PermissionRequestTask(permissions, this));
    }

    public final ViewGroup getLayoutHolder() {
        ViewGroup viewGroup = layoutHolder;
        if (viewGroup != null) {
            return viewGroup;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutHolder");
            throw null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only request code 1 is handled here and any other code goes to the superclass. Only the
        // first result is read: 0 (PackageManager.PERMISSION_GRANTED) starts the camera. Any other
        // value, or an empty result array, finishes the activity.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                startCamera();
            } else {
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void setLayoutHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<set-?>");
        layoutHolder = viewGroup;
    }

    public final void requestBitmap(CameraController.BitmapCallback cameraGetBitmap) {
        Intrinsics.checkNotNullParameter(cameraGetBitmap, "cameraGetBitmap");
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.capture(cameraGetBitmap);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Release and then clear the field, so a later startCamera creates a new controller
        // instead of restarting a released one.
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.release();
        }
        this.cameraController = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // When onPause has already run, the field is null and stop is skipped.
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.stop();
        }
        this.cameraController = null;
    }
}
