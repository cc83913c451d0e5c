/*
 * Receives the JPEG bytes from takePicture, decodes them to a bitmap at half size, releases the
 * camera and passes the bitmap to the caller's callback.
 */
package app.camera.preview.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("deprecation")
public final class PictureTakenCallback implements Camera.PictureCallback {
    public final LegacyCameraController controller;
    public final CameraController.BitmapCallback callback;

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        LegacyCameraController controller = this.controller;
        CameraController.BitmapCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$cameraGetBitmap");
        int picSize = data.length;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes full pixel data rather than only reading the image size.
        opts.inJustDecodeBounds = false;
        // Halves each side, so for example a 4000x3000 JPEG decodes to 2000x1500, a quarter of the
        // pixels.
        opts.inSampleSize = 2;
        opts.inScaled = false;

        // This returns null when the bytes cannot be decoded, and that null is passed on to the
        // callback.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, picSize, opts);
        // The camera is released before the callback runs, so another picture needs a new call to
        // start.
        controller.releaseCamera();
        callback.onBitmapCaptured(bitmap);
    }

    public PictureTakenCallback(LegacyCameraController controller, CameraController.BitmapCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }
}
