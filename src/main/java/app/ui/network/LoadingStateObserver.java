/*
 * Shows or hides the fragment's loading indicator for each posted Boolean; a null value fails
 * checkNotNull with an exception instead of being treated as false.
 */
package app.ui.network;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateObserver implements Observer {

    public final NetworkFragment fragment;

    public LoadingStateObserver(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean loading = (Boolean) o;
        Intrinsics.checkNotNull(loading);
        if (loading) {
            fragment.showLoading();
        } else {
            fragment.hideLoading();
        }
    }
}
