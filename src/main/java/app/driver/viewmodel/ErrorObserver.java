/*
 * Turns an error posted to LiveData into BankDetailActivity's generic error display, choosing the
 * problem type from the exception class.
 */
package app.driver.viewmodel;

import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.bankDetails.BankDetailActivity;

import p.a.a.a.b2.error.PrimaryIOException;
import app.ui.base.BaseActivity;
import androidx.lifecycle.Observer;

public final class ErrorObserver implements Observer {
    public final BankDetailActivity activity;

    public ErrorObserver(BankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        BankDetailActivity activity = this.activity;
        Throwable error = (Throwable) it;
        // A PrimaryIOException or any subclass maps to Network. Any other Throwable maps to
        // ServerError, and so does null, because instanceof is false for null.
        activity.showGenericError(error instanceof PrimaryIOException ? ProblemType.Network : ProblemType.ServerError, null);
    }
}
