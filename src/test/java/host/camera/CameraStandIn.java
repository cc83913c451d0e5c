/*
 * Host stand-in: the device's camera under Robolectric (the start command and the tests alike; the
 * shadows are named in src/test/resources/robolectric.properties). A plain camera: a back and a front
 * lens, a preview surface that is always ready, and every still capture hands the app's ImageReader
 * one JPEG frame (a grey picture). Nothing of the app is replaced: its Camera2 controller runs.
 */
package host.camera;

import android.Manifest;
import android.app.Application;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowTextureView;

public final class CameraStandIn {
    private CameraStandIn() {}

    /** The person allows the camera and the storage when the app asks (the system dialog is the host's). */
    public static void allow() {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The frame every capture delivers: a 640x480 grey JPEG. */
    static final byte[] FRAME = frame();

    private static byte[] frame() {
        try {
            BufferedImage picture = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 480; y++) for (int x = 0; x < 640; x++) picture.setRGB(x, y, 0x808080 + ((x / 40 + y / 40) % 2) * 0x202020);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "jpg", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The preview surface is ready as soon as the TextureView exists. */
    @Implements(TextureView.class)
    public static class Preview extends ShadowTextureView {
        private SurfaceTexture texture;

        @Implementation
        protected boolean isAvailable() {
            return true;
        }

        @Implementation
        protected SurfaceTexture getSurfaceTexture() {
            if (texture == null) texture = new SurfaceTexture(0);
            return texture;
        }
    }

    /** Two lenses, back ("0") and front ("1"). */
    @Implements(CameraManager.class)
    public static class Lenses extends ShadowCameraManager {
        @Override
        @Implementation
        protected String[] getCameraIdList() throws CameraAccessException {
            if (super.getCameraIdList().length == 0) {
                addCamera("0", lens(CameraCharacteristics.LENS_FACING_BACK));
                addCamera("1", lens(CameraCharacteristics.LENS_FACING_FRONT));
            }
            return super.getCameraIdList();
        }

        private static CameraCharacteristics lens(int facing) {
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics shadow = Shadow.extract(c);
            shadow.set(CameraCharacteristics.LENS_FACING, facing);
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            return c;
        }
    }

    /** A capture that targets an ImageReader's surface makes that reader's frame available. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @Override
        @Implementation
        @SuppressWarnings("unchecked")
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler)
                throws CameraAccessException {
            int id = super.capture(request, callback, handler);
            try {
                Collection<Surface> targets = (Collection<Surface>) CaptureRequest.class.getMethod("getTargets").invoke(request);
                for (Surface target : targets) {
                    Reader reader = Reader.BY_SURFACE.get(target);
                    if (reader != null) reader.deliver();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return id;
        }
    }

    /** The app's ImageReader: its listener hears of each frame, acquireLatestImage hands it over. */
    @Implements(ImageReader.class)
    public static class Reader extends ShadowImageReader {
        static final Map<Surface, Reader> BY_SURFACE = new ConcurrentHashMap<>();
        @RealObject private ImageReader reader;
        private ImageReader.OnImageAvailableListener listener;
        private Handler handler;
        private int frames;

        @Implementation
        protected void setOnImageAvailableListener(ImageReader.OnImageAvailableListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
            BY_SURFACE.put(reader.getSurface(), this);
        }

        @Implementation
        protected synchronized Image acquireLatestImage() {
            if (frames == 0) return null;
            frames = 0;
            return new Frame(reader.getWidth(), reader.getHeight());
        }

        @Override
        @Implementation
        protected void close() {
            BY_SURFACE.values().remove(this);
            super.close();
        }

        synchronized void deliver() {
            frames++;
            if (listener != null && handler != null) handler.post(() -> listener.onImageAvailable(reader));
        }
    }

    /** One JPEG picture, as a camera's ImageReader gives it: one plane holding the JPEG bytes. */
    static final class Frame extends Image {
        private final int width;
        private final int height;

        Frame(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() {}

        @Override
        public Plane[] getPlanes() {
            return new Plane[] {new Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(FRAME); }
            }};
        }
    }
}
