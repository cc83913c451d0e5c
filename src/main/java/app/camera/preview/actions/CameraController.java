/*
 * Contract for a camera back end that can be started, stopped, released and asked to capture a
 * frame, with the Bitmap delivered through BitmapCallback.
 */
package app.camera.preview.actions;

import android.graphics.Bitmap;

public interface CameraController {
    void capture(BitmapCallback callback);
    void start();
    void stop();
    void release();

    interface BitmapCallback {
        void onBitmapCaptured(Bitmap bitmap);
    }
}
