package app.camera.preview.actions;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the message as a short toast, using the screen's context.
 */
public final class ToastShower implements Runnable {
	public final CameraPreview screen;
	public final String message;

	@Override
	public final void run() {
		CameraPreview screen = this.screen;
		String message = this.message;
		Context context = screen.context;
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public ToastShower(CameraPreview screen, String message) {
		this.screen = screen;
		this.message = message;
	}
}
