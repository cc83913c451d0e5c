/*
 * Kotlin no-argument function that finishes the token activity when invoked.
 * ShowTokenErrorDialogAction hands it to its dialog listener as the action to run.
 */
package app.token;

import br.com.garlebex.roadcardapp.ui.token.TokenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {

    public final TokenActivity activity;

    public FinishActivityAction(TokenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

}
