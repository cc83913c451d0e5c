/*
 * Hides the search button while the user drags the map outside bank mode, so it only reappears
 * when the idle listener runs for the new position.
 */
package app.ui.network;

import android.view.View;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;

import com.google.android.gms.maps.GoogleMap;

public final class CameraMoveListener implements GoogleMap.OnCameraMoveListener {

    public final NetworkFragment fragment;

    public CameraMoveListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraMove() {
        if (fragment.movedByUser && !fragment.bankMode) {
            View root = fragment.getView();
            // Checking visibility first skips a redundant setVisibility call on every camera move
            // frame.
            if (((TextView) (root == null ? null : root.findViewById(R.id.searchButton))).getVisibility() == View.VISIBLE) {
                View currentRoot = fragment.getView();
                ((TextView) (currentRoot != null ? currentRoot.findViewById(R.id.searchButton) : null)).setVisibility(View.GONE);
            }
        }
    }
}
