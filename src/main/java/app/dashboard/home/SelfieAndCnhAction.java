/*
 * A zero-argument Kotlin function that starts the tutorial through the fragment's actionActivity
 * with "SELFIE_AND_CNH" and "NONE", using the Context passed to the constructor, and returns Unit.
 */
package app.dashboard.home;

import android.content.Context;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SelfieAndCnhAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment fragment;
    public final Context $context;

    @Override
    public Unit invoke() {
        MainActivity actionActivity = this.fragment.actionActivity;
        // actionActivity is read when the function is invoked, not when it is built, so it only
        // has to be set by the time of the call.
        if (actionActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionActivity");
            throw null;
        }
        Context context = this.$context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        actionActivity.startTutorialWithDefault(context, "SELFIE_AND_CNH", "NONE");
        return Unit.INSTANCE;
    }

    public SelfieAndCnhAction(HomeFragment homeFragment, Context context) {
        // super(0) gives this Lambda an arity of zero.
        super(0);
        this.fragment = homeFragment;
        this.$context = context;
    }
}
