/*
 * On a click, and only while the screen's captureState is 0, schedules the screen's
 * lockAutoFocusRunnable 200 ms later on its mainHandler. Removing it first makes rapid taps
 * collapse into one pending run.
 */
package app.camera.preview.actions;

import android.view.View;

public final class DelayedClickListener implements View.OnClickListener {
	public final CameraPreview screen;

	@Override
	public final void onClick(View view) {
		CameraPreview screen = this.screen;

		switch (screen.captureState) {
		case 0:
			screen.mainHandler.removeCallbacks(screen.lockAutoFocusRunnable);
			screen.mainHandler.postDelayed(screen.lockAutoFocusRunnable, 200L);
			break;
		}

	}

	public DelayedClickListener(CameraPreview screen) {
		this.screen = screen;
	}
}
