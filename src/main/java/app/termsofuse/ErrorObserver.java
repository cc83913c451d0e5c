/*
 * Observes the view model's error stream and shows the activity's generic error view, choosing the
 * problem type from the class of the error.
 */
package app.termsofuse;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;

import p.a.a.a.b2.error.PrimaryIOException;
import app.ui.base.BaseActivity;

public final class ErrorObserver implements Observer {

    public final TermsOfUseActivity activity;

    public ErrorObserver(TermsOfUseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        TermsOfUseActivity activity = this.activity;
        Throwable e = (Throwable) value;
        // A PrimaryIOException maps to Network. Every other throwable maps to ServerError, and so
        // does a null value, because instanceof is false for null.
        activity.showGenericError(e instanceof PrimaryIOException ? ProblemType.Network : ProblemType.ServerError, null);
    }
}
