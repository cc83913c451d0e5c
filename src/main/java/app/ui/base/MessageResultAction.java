/*
 * Observer of a loading flag. While the flag is true it shows the activity's loading view with the
 * stored message, and once the flag turns false it calls popFragment.
 */
package app.ui.base;

import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MessageResultAction implements Observer {
    public final BaseActivity activity;
    public final String msg;

    public MessageResultAction(BaseActivity baseActivity, String str) {
        this.activity = baseActivity;
        this.msg = str;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity this$0 = this.activity;
        String msg = this.msg;
        Boolean loading = (Boolean) obj;
        CountDownTimer countDownTimer = BaseActivity.sessionTimer;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(msg, "$msg");
        // A null flag throws here, so the observed LiveData must only carry TRUE or FALSE.
        Intrinsics.checkNotNull(loading);
        if (loading.booleanValue()) {
            this$0.showLoading(msg, false);
        } else {
            this$0.popFragment();
        }
    }
}
