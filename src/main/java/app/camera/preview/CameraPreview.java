package app.camera.preview;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import r.r.c.j;

@SuppressWarnings("deprecation")
public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	public Camera camera;

	public CameraPreview(Context context, Camera camera) {
		super(context);
		j.e(context, "context");
		this.camera = camera;
		this.getHolder().addCallback(this);
		// SURFACE_TYPE_PUSH_BUFFERS
		this.getHolder().setType(3);
	}

	private final void setCamera(Camera camera) {
		this.camera = camera;
	}

	/**
	 * Stops the current camera's preview but does not release it, so the caller still owns the old
	 * camera. Does nothing until the surface exists.
	 */
	public final void switchCamera(Camera newCam) {
		SurfaceHolder holder = this.getHolder();
		if (holder.getSurface() != null) {
			try {
				j.c(this.camera);
				this.camera.stopPreview();
			} catch (Exception e) {
				// the preview may not be running yet
			}

			this.setCamera(newCam);
			try {
				j.c(this.camera);
				this.camera.setPreviewDisplay(this.getHolder());
				j.c(this.camera);
				this.camera.startPreview();
			} catch (Exception e) {
				Log.d("View", j.j("Error starting camera preview: ", e.getMessage()));
			}

		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		j.e(holder, "holder");
		// Restarts the preview on the same camera after the surface size or format changes.
		switchCamera(camera);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		j.e(holder, "holder");

		// Only IOException is caught here; runtime errors from startPreview propagate.
		try {
			if (this.camera != null) {
				j.c(this.camera);
				this.camera.setPreviewDisplay(holder);
				j.c(this.camera);
				this.camera.startPreview();
			}

		} catch (IOException e) {
			Log.d("View", j.j("Error setting camera preview: ", e.getMessage()));
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		j.e(holder, "holder");
		if (this.camera != null) {
			this.camera.release();
			// Cleared so later callbacks skip the released camera.
			this.camera = null;
		}
	}
}
