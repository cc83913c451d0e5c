/*
 * Runs the deprecated Camera API for a capture screen. start opens a camera, sets focus mode and
 * display orientation, starts the preview and puts a new CameraPreview into the container. capture
 * takes a picture whose JPEG goes to PictureTakenCallback, which decodes it, releases the camera
 * through releaseCamera and hands the bitmap on. stop and release detach the preview and release
 * the camera. start must run before capture, because capture does nothing while camera is null.
 */
package app.camera.preview.actions;

import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

import app.ui.base.BaseActivity;
import app.util.PictureStorage;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("deprecation")
public final class LegacyCameraController implements CameraController {
    public final BaseActivity activity;
    public Camera camera;
    public boolean useFrontCamera;
    /**
     * Replaced by a new view on every start; the old view is only detached from its camera, not
     * removed here.
     */
    public app.camera.preview.CameraPreview preview;
    public ViewGroup container;

    @Override
    public void release() {
        if (preview != null) {
            Intrinsics.checkNotNull(preview);
            // Stops the view's preview and clears the view's own camera reference before this
            // controller releases the shared Camera object.
            preview.switchCamera(null);
        }

        releaseCamera();
    }

    @Override
    public void start() {
        // Storage folders are prepared before any camera is opened.
        PictureStorage.instance.ensureDirectories();

        int index;
        int cameraId;
        int totalCameras;
        index = 0;
        cameraId = -1;
        // use the first camera facing the requested direction, or -1 if there is none
        if (useFrontCamera) {
            totalCameras = Camera.getNumberOfCameras();
            if (totalCameras > 0) {
                // The do-while is entered only when at least one camera exists. With a back camera
                // at id 0 and a front one at id 1, a front request gives cameraId 1.
                do {
                    int i = index++;
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = i;
                        break;
                    }
                } while (index < totalCameras);
            }
        } else {
            totalCameras = Camera.getNumberOfCameras();
            if (totalCameras > 0) {
                do {
                    int i = index++;
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                        break;
                    }
                } while (index < totalCameras);
            }
        }

        Camera cam;
        try {
            // If opening the chosen id throws, Camera.open() is tried with no argument; it opens
            // the first back-facing camera and returns null when there is none.
            cam = Camera.open(cameraId);
        } catch (Exception e) {
            cam = Camera.open();
        }

        this.camera = cam;

        // Stays null when the camera reports no focus modes; the check below then throws, and the
        // catch skips the rest of the focus setup.
        Boolean continuousSupported = null;
        try {
            Camera.Parameters params;
            if (this.camera == null) {
                params = null;
            } else {
                params = this.camera.getParameters();
            }

            if (params != null && params.getSupportedFocusModes() != null
                    && params.getSupportedFocusModes().contains("continuous-picture")) {
                params.setFocusMode("continuous-picture");
            }

            if (this.camera != null) {
                this.camera.setParameters(params);
            }

            List<String> supportedFocusModes;
            if (params == null) {
                supportedFocusModes = null;
            } else {
                supportedFocusModes = params.getSupportedFocusModes();
            }

            if (supportedFocusModes != null) {
                continuousSupported = supportedFocusModes.contains("continuous-picture");
            }

            Intrinsics.checkNotNull(continuousSupported);
            // Prefers continuous-picture and falls back to auto; if neither is supported, the
            // camera keeps its current focus mode.
            if (continuousSupported) {
                params.setFocusMode("continuous-picture");
            } else if (supportedFocusModes.contains("auto")) {
                params.setFocusMode("auto");
            }

            if (this.camera != null) {
                this.camera.setParameters(params);
            }
        } catch (Exception e) {
            // Focus errors are only logged, and the camera stays open for the rest of start.
            Log.d("FocusMode", "Error during set focus", e);
        }

        // Android 8.1 with the front camera gets 270 degrees; every other case gets 90.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && useFrontCamera) {
            if (this.camera != null) {
                this.camera.setDisplayOrientation(270);
            }
        } else {
            if (this.camera != null) {
                this.camera.setDisplayOrientation(90);
            }
        }

        if (preview != null) {
            preview.switchCamera(camera);
        }

        if (this.camera != null) {
            this.camera.startPreview();
        }

        // The new view will attach and start the camera again in surfaceCreated once the container
        // lays it out.
        preview = new app.camera.preview.CameraPreview(activity, camera);
        // Clearing the container keeps only one preview in it.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        container.addView(preview);
    }

    @Override
    public void stop() {
        if (preview != null) {
            Intrinsics.checkNotNull(preview);
            preview.switchCamera(null);
        }

        releaseCamera();
    }

    public LegacyCameraController(BaseActivity activity, ViewGroup layoutHolder, boolean useFrontCamera) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(layoutHolder, "layoutHolder");
        this.activity = activity;
        container = layoutHolder;
        this.useFrontCamera = useFrontCamera;
    }

    @Override
    public void capture(CameraController.BitmapCallback cameraGetBitmap) {
        Intrinsics.checkNotNullParameter(cameraGetBitmap, "cameraGetBitmap");
        Camera camera = this.camera;
        if (camera != null) {
            // Only the JPEG callback is given, with no shutter or raw callback.
            camera.takePicture(null, null, new PictureTakenCallback(this, cameraGetBitmap));
        }

    }

    /**
     * Stops the preview, clears the preview callback, releases the camera and nulls the field. If
     * one of these throws, the exception is logged and camera keeps its old value.
     */
    public final void releaseCamera() {
        try {
            if (this.camera != null) {
                if (this.camera != null) {
                    this.camera.stopPreview();
                }

                if (this.camera != null) {
                    this.camera.setPreviewCallback(null);
                }

                if (this.camera != null) {
                    this.camera.release();
                }

                this.camera = null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            String message = e.getMessage();
            // The log line is written only when the exception carries a message.
            if (message != null) {
                Log.e("Camera1", Intrinsics.stringPlus("stopCamera() ", message));
            }
        }

    }

}
