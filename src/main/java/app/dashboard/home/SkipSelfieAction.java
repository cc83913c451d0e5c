/*
 * A zero-argument Kotlin function that starts the tutorial through the fragment's actionActivity
 * with "CNH" and "SKIP_SELFIE", using the Context captured at construction, and returns Unit.
 */
package app.dashboard.home;

import android.content.Context;

import app.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SkipSelfieAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment fragment;
    public final Context $context;

    @Override
    public Unit invoke() {
        BaseActivity actionActivity = this.fragment.actionActivity;
        // Throws UninitializedPropertyAccessException when actionActivity has not been assigned on
        // the fragment by the time of the call.
        if (actionActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionActivity");
            throw null;
        }
        Context context = this.$context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        actionActivity.startTutorialWithDefault(context, "CNH", "SKIP_SELFIE");
        return Unit.INSTANCE;
    }

    public SkipSelfieAction(HomeFragment homeFragment, Context context) {
        // Arity 0, matching Function0.
        super(0);
        this.fragment = homeFragment;
        this.$context = context;
    }
}
