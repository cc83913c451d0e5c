/*
 * Maps each emitted error to a ProblemType and passes it to the fragment's generic error display.
 */
package app.dashboard.home;

import androidx.lifecycle.Observer;

import p.a.a.a.b2.error.PrimaryIOException;
import br.com.garlebex.roadcardapp.data.model.ProblemType;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorObserver implements Observer {
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object t) {
        Throwable error = (Throwable) t;
        HomeFragment homeFragment = this.fragment;
        KProperty<Object>[] properties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // PrimaryIOException and its subclasses become ProblemType.Network; every other Throwable,
        // and also null, becomes ProblemType.ServerError.
        homeFragment.showGenericError(((error instanceof PrimaryIOException) ? ProblemType.Network : ProblemType.ServerError));
    }

    public NetworkErrorObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
