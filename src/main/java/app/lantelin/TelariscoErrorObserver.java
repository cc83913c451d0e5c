/*
 * Turns each Throwable posted to errorLiveData into a generic error on the fragment. A
 * PrimaryIOException is shown as ProblemType.Network, and any other throwable, including null, is
 * shown as ProblemType.ServerError.
 */
package app.lantelin;

import br.com.garlebex.roadcardapp.data.model.ProblemType;

import androidx.lifecycle.Observer;

import p.a.a.a.b2.error.PrimaryIOException;
import app.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import r.u.g;

/**
 * Observes error updates from the view model.
 */
public final class TelariscoErrorObserver implements Observer {
    public final LantelinFragment fragment;

    public TelariscoErrorObserver(LantelinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseFragment fragment = this.fragment;
        Throwable throwable = (Throwable) value;
        g<Object>[] propertyDelegates = null;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // TelariscoStatusCallback.onFailure is the shown source of these throwables.
        fragment.showGenericError(throwable instanceof PrimaryIOException ? ProblemType.Network : ProblemType.ServerError);
    }
}
