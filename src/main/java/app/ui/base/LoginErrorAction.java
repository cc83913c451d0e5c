/*
 * Observer of a Throwable that maps it to a problem type and asks the activity to show its generic
 * error, with null as the second argument.
 */
package app.ui.base;

import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.model.ProblemType;

import p.a.a.a.b2.error.PrimaryIOException;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorAction implements Observer {
    public final BaseActivity activity;

    public LoginErrorAction(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity this$0 = this.activity;
        Throwable th = (Throwable) obj;
        CountDownTimer countDownTimer = BaseActivity.sessionTimer;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ProblemType problemType = ProblemType.ServerError;
        // Only a PrimaryIOException counts as a network problem. Any other throwable, and also a
        // null value, falls back to ServerError.
        if (th instanceof PrimaryIOException) {
            problemType = ProblemType.Network;
        }
        this$0.showGenericError(problemType, null);
    }
}
