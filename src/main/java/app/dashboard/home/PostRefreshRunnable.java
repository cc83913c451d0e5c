/*
 * Runnable that calls goBackToActivity on the captured HomeFragment. DocumentsObserver posts it on
 * the documents list so that it runs after the work already queued there.
 */
package app.dashboard.home;

import app.ui.base.BaseFragment;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns back to the activity.
 */
public final class PostRefreshRunnable implements Runnable {
    public final HomeFragment fragment;

    public PostRefreshRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseFragment fragment = this.fragment;
        KProperty<Object>[] delegatedProperties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.goBackToActivity();
    }
}
