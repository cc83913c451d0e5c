/*
 * Reacts to the fragment view model's done flag: true shows the loading state, false calls
 * goBackToActivity.
 */
package app.ui.usefullinks;

import androidx.lifecycle.Observer;

import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateObserver implements Observer {
    public final UsefulLinksFragment fragment;

    public LoadingStateObserver(UsefulLinksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseFragment fragment = this.fragment;
        Boolean loading = (Boolean) value;
        UsefulLinksFragment.Companion companion = UsefulLinksFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value fails this check and throws, so the flag must always carry true or false.
        Intrinsics.checkNotNull(loading);
        if (loading) {
            fragment.showLoading();
        } else {
            fragment.goBackToActivity();
        }
    }
}
