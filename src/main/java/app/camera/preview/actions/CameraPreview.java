package app.camera.preview.actions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.ui.dialog.MessageDialog;
import app.util.PictureStorage;
import br.com.garlebex.roadcardapp.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Camera2 controller (API 21+). The preview is a TextureView put into the holder; the camera opens
 * once its surface exists. A tap on the preview locks the auto focus (DelayedClickListener), and
 * the lock is released after the next picture.
 */
public final class CameraPreview implements CameraController {
    public static final int STATE_PREVIEW = 0;
    public static final int STATE_WAITING_LOCK = 1;
    public static final int STATE_LOCKED = 2;

    public final Context context;
    public final ViewGroup container;
    public boolean useFrontCamera;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable lockAutoFocusRunnable = new LockAutoFocus();
    public volatile int captureState = STATE_PREVIEW;
    public MessageDialog config;

    public TextureView textureView;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public CameraDevice cameraDevice;
    public CameraCaptureSession session;
    public CaptureRequest.Builder previewBuilder;
    public ImageReader imageReader;
    public Size previewSize;
    public int sensorOrientation;
    public boolean continuousFocus;
    public CameraController.BitmapCallback pendingCallback;

    public CameraPreview(Context context, ViewGroup layoutHolder, boolean useFrontCamera) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layoutHolder, "layoutHolder");
        this.context = context;
        container = layoutHolder;
        this.useFrontCamera = useFrontCamera;
    }

    @Override
    public void start() {
        PictureStorage.instance.ensureDirectories();
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());

        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new PreviewSurfaceListener());
        textureView.setOnClickListener(new DelayedClickListener(this));
        // Clearing the container keeps exactly one preview view in it.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        container.addView(textureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (textureView.isAvailable()) {
            openCamera();
        }
    }

    @Override
    public void stop() {
        closeCamera();
    }

    @Override
    public void release() {
        closeCamera();
    }

    /**
     * Does nothing until the capture session is configured. The bitmap is decoded at half size, as
     * the legacy controller does, and handed to the callback on the main thread.
     */
    @Override
    public void capture(CameraController.BitmapCallback cameraGetBitmap) {
        Intrinsics.checkNotNullParameter(cameraGetBitmap, "cameraGetBitmap");
        if (cameraDevice == null || session == null) {
            return;
        }

        pendingCallback = cameraGetBitmap;
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            if (continuousFocus) {
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            }
            builder.set(CaptureRequest.JPEG_ORIENTATION, sensorOrientation);
            session.capture(builder.build(), new StillCaptureCallback(), backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e("Camera2", "capture() " + e.getMessage());
            pendingCallback = null;
            mainHandler.post(new ToastShower(this, context.getString(R.string.camera_picture_failed)));
        }
    }

    /** Opens the first camera facing the requested way, or the first camera when none does. */
    public final void openCamera() {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            int facing = useFrontCamera ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            String[] ids = manager.getCameraIdList();
            for (String id : ids) {
                Integer lensFacing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == facing) {
                    cameraId = id;
                    break;
                }
            }

            if (cameraId == null && ids.length > 0) {
                cameraId = ids[0];
            }

            if (cameraId == null) {
                showCameraError();
                return;
            }

            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation == null ? 90 : orientation;
            int[] afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            continuousFocus = false;
            if (afModes != null) {
                for (int mode : afModes) {
                    if (mode == CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE) {
                        continuousFocus = true;
                    }
                }
            }

            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size pictureSize = new Size(1280, 960);
            previewSize = new Size(1280, 960);
            if (map != null) {
                pictureSize = largest(map.getOutputSizes(ImageFormat.JPEG), Integer.MAX_VALUE, pictureSize);
                previewSize = largest(map.getOutputSizes(SurfaceTexture.class), 1920 * 1080, previewSize);
            }

            imageReader = ImageReader.newInstance(pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(new PictureAvailableListener(), backgroundHandler);
            manager.openCamera(cameraId, new DeviceStateCallback(), mainHandler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            Log.e("Camera2", "openCamera() " + e.getMessage());
            showCameraError();
        }
    }

    /** Can be called repeatedly: every step skips what is already closed. */
    public final void closeCamera() {
        mainHandler.removeCallbacks(lockAutoFocusRunnable);
        captureState = STATE_PREVIEW;
        pendingCallback = null;
        if (session != null) {
            session.close();
            session = null;
        }

        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }

        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }

        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    public final void startSession() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            if (texture == null || cameraDevice == null) {
                return;
            }

            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface previewSurface = new Surface(texture);
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewBuilder.addTarget(previewSurface);
            if (continuousFocus) {
                previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            }
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), new SessionStateCallback(), backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e("Camera2", "startSession() " + e.getMessage());
            showCameraError();
        }
    }

    /** Cancels the focus trigger and goes back to the repeating preview. */
    public final void unlockFocus() {
        captureState = STATE_PREVIEW;
        CameraCaptureSession currentSession = session;
        CaptureRequest.Builder builder = previewBuilder;
        if (currentSession == null || builder == null) {
            return;
        }

        try {
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            currentSession.capture(builder.build(), null, backgroundHandler);
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            currentSession.setRepeatingRequest(builder.build(), new FocusCaptureCallback(), backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e("Camera2", "unlockFocus() " + e.getMessage());
        }
    }

    public final void showCameraError() {
        mainHandler.post(new ShowDialogTask(this, context.getString(R.string.camera_unavailable)));
    }

    /** The largest size (by area) not above maxArea, or the fallback when none fits. */
    public static Size largest(Size[] sizes, int maxArea, Size fallback) {
        Size best = null;
        if (sizes != null) {
            for (Size size : sizes) {
                long area = (long) size.getWidth() * size.getHeight();
                if (area <= maxArea && (best == null || area > (long) best.getWidth() * best.getHeight())) {
                    best = size;
                }
            }
        }

        return best == null ? fallback : best;
    }

    /** Runs on the main thread, 200 ms after a tap on the preview. */
    public final class LockAutoFocus implements Runnable {
        @Override
        public void run() {
            if (session == null || previewBuilder == null || captureState != STATE_PREVIEW) {
                return;
            }

            try {
                captureState = STATE_WAITING_LOCK;
                previewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                session.capture(previewBuilder.build(), new FocusCaptureCallback(), backgroundHandler);
                previewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            } catch (CameraAccessException | IllegalStateException e) {
                Log.e("Camera2", "lockFocus() " + e.getMessage());
                captureState = STATE_PREVIEW;
            }
        }
    }

    public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }

    public final class DeviceStateCallback extends CameraDevice.StateCallback {
        private final Handler openHandler = backgroundHandler;

        @Override
        public void onOpened(CameraDevice camera) {
            if (openHandler != backgroundHandler) {
                camera.close();
                return;
            }

            cameraDevice = camera;
            startSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            Log.e("Camera2", "camera error " + error);
            camera.close();
            cameraDevice = null;
            showCameraError();
        }
    }

    public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
        @Override
        public void onConfigured(CameraCaptureSession captureSession) {
            if (cameraDevice == null) {
                return;
            }

            session = captureSession;
            try {
                captureSession.setRepeatingRequest(previewBuilder.build(), new FocusCaptureCallback(), backgroundHandler);
            } catch (CameraAccessException | IllegalStateException e) {
                Log.e("Camera2", "preview " + e.getMessage());
                showCameraError();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession captureSession) {
            showCameraError();
        }
    }

    /** Moves from waiting to locked once the auto focus reports a locked state (or has none). */
    public final class FocusCaptureCallback extends CameraCaptureSession.CaptureCallback {
        @Override
        public void onCaptureCompleted(CameraCaptureSession captureSession, CaptureRequest request, TotalCaptureResult result) {
            if (captureState != STATE_WAITING_LOCK) {
                return;
            }

            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            if (afState == null || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                captureState = STATE_LOCKED;
            }
        }
    }

    public final class StillCaptureCallback extends CameraCaptureSession.CaptureCallback {
        @Override
        public void onCaptureCompleted(CameraCaptureSession captureSession, CaptureRequest request, TotalCaptureResult result) {
            unlockFocus();
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession captureSession, CaptureRequest request, CaptureFailure failure) {
            pendingCallback = null;
            unlockFocus();
            mainHandler.post(new ToastShower(CameraPreview.this, context.getString(R.string.camera_picture_failed)));
        }
    }

    /** Runs on the background thread; the callback gets the bitmap (null if decoding fails). */
    public final class PictureAvailableListener implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }

            byte[] data;
            try {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                data = new byte[buffer.remaining()];
                buffer.get(data);
            } finally {
                image.close();
            }

            final CameraController.BitmapCallback callback = pendingCallback;
            pendingCallback = null;
            if (callback == null) {
                return;
            }

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 2;
            opts.inScaled = false;
            final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBitmapCaptured(bitmap);
                }
            });
        }
    }
}
