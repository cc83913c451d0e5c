/*
 * Click handler that runs a stored no-argument function each time its view is clicked, ignoring
 * the view itself.
 */
package app.ui.base;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ExecuteClickListener implements View.OnClickListener {
    public final Function0 execute;

    public ExecuteClickListener(Function0 function0) {
        this.execute = function0;
    }

    @Override
    public final void onClick(View view) {
        Function0 execute = this.execute;
        int i = BaseFragment.noResultCode;
        // A null function fails this check and throws before anything runs.
        Intrinsics.checkNotNullParameter(execute, "$execute");
        execute.invoke();
    }
}
