/*
 * Click handler that asks the captured fragment to pop its back stack on every click; the clicked
 * view itself is not used.
 */
package app.ui.base;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public RetryClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment this$0 = this.fragment;
        int i = BaseFragment.noResultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.popBackStack();
    }
}
