/*
 * Reapplies the fragment's stored filter when clicked, passing an empty string when no filter is
 * set.
 */
package app.ui.network;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {

    public final NetworkFragment fragment;

    public SearchClickListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        String filter = fragment.selectedFilter;
        fragment.applyFilter(filter == null ? "" : filter);
    }
}
