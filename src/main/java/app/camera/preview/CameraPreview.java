/*
 * Shows a legacy Camera preview on this view's own surface and follows the surface lifecycle.
 * Because the constructor registers the view as its holder's callback, surfaceCreated attaches and
 * starts the camera, surfaceChanged restarts it through switchCamera with the same camera, and
 * surfaceDestroyed releases it and clears the field. switchCamera stops the current preview,
 * stores the new camera and attaches it to the holder. With a null camera the attach step throws
 * inside its try, so only a log line results.
 */
package app.camera.preview;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("deprecation")
public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Holds the camera this view draws; it is null after surfaceDestroyed, so later callbacks skip
	 * their camera work.
	 */
	public Camera camera;

	public CameraPreview(Context context, Camera camera) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
		this.camera = camera;
		// Without this registration none of the surface callbacks below would run, and the preview
		// would never start or be released.
		this.getHolder().addCallback(this);
		// SURFACE_TYPE_PUSH_BUFFERS
		this.getHolder().setType(3);
	}

	private final void setCamera(Camera camera) {
		this.camera = camera;
	}

	public final void switchCamera(Camera newCam) {
		SurfaceHolder holder = this.getHolder();
		// If the holder has no surface yet, nothing happens at all, and newCam is not stored.
		if (holder.getSurface() != null) {
			try {
				Intrinsics.checkNotNull(this.camera);
				this.camera.stopPreview();
			} catch (Exception e) {
				// the preview may not be running yet
			}

			// The new camera is stored even if stopping the old preview failed.
			this.setCamera(newCam);
			try {
				Intrinsics.checkNotNull(this.camera);
				this.camera.setPreviewDisplay(this.getHolder());
				Intrinsics.checkNotNull(this.camera);
				this.camera.startPreview();
			} catch (Exception e) {
				Log.d("View", Intrinsics.stringPlus("Error starting camera preview: ", e.getMessage()));
			}

		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Restarts the current camera so the preview picks up the new surface size.
		switchCamera(camera);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");

		try {
			if (this.camera != null) {
				Intrinsics.checkNotNull(this.camera);
				this.camera.setPreviewDisplay(holder);
				Intrinsics.checkNotNull(this.camera);
				this.camera.startPreview();
			}

		} catch (IOException e) {
			Log.d("View", Intrinsics.stringPlus("Error setting camera preview: ", e.getMessage()));
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		if (this.camera != null) {
			this.camera.release();
			this.camera = null;
		}
	}
}
