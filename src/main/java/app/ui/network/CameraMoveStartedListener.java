/*
 * Records whether each camera move was started by a gesture; in bank mode the flag keeps its last
 * value, and the move and idle listeners ignore moves anyway.
 */
package app.ui.network;

import com.google.android.gms.maps.GoogleMap;

public final class CameraMoveStartedListener implements GoogleMap.OnCameraMoveStartedListener {
    public final NetworkFragment fragment;

    public CameraMoveStartedListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        if (!fragment.bankMode) {
            fragment.movedByUser = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
        }
    }
}
