/*
 * Maps a Boolean loading flag from an observed LiveData onto the fragment: true calls showLoading
 * and false calls goBackToActivity.
 */
package app.lantelin;

import androidx.lifecycle.Observer;

import app.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import r.u.g;

/**
 * Observes progress bar updates from the view model.
 */
public final class TelariscoProgressObserver implements Observer {
    public final LantelinFragment fragment;

    public TelariscoProgressObserver(LantelinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseFragment fragment = this.fragment;
        Boolean loading = (Boolean) value;
        g<Object>[] propertyDelegates = null;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value is not treated as false, because checkNotNull throws before either call is
        // made.
        Intrinsics.checkNotNull(loading);
        if (loading) {
            fragment.showLoading();
        }
        else {
            fragment.goBackToActivity();
        }
    }
}
