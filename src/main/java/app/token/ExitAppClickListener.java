/*
 * Exit button. It finishes this activity together with the activities below it that share its
 * affinity, then halts the process with exit status 0.
 */
package app.token;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.token.TokenActivity;

public final class ExitAppClickListener implements View.OnClickListener {

    public final TokenActivity activity;

    public ExitAppClickListener(TokenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finishAffinity();
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
