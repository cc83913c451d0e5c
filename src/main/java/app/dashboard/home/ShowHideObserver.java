/*
 * Maps a Boolean loading flag onto the fragment: true shows the loading indicator and false calls
 * goBackToActivity. A null value fails the non-null check and throws, so the observed LiveData
 * must never emit null.
 */
package app.dashboard.home;

import androidx.lifecycle.Observer;

import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShowHideObserver implements Observer {
    public final HomeFragment fragment;

    public ShowHideObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment baseFragment = this.fragment;
        Boolean bl = (Boolean)obj;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        Intrinsics.checkNotNull(bl);
        if (bl.booleanValue()) {
            baseFragment.showLoading();
        } else {
            baseFragment.goBackToActivity();
        }
    }
}
