package app.lantelin;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.garlebex.roadcardapp.R;

import p.a.a.a.b2.prefs.LastDownloadCache;

import kotlin.jvm.internal.Intrinsics;
import r.u.g;

/**
 * Refresh listener used to trigger a download of new data.
 */
public final class TelariscoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LantelinFragment fragment;

    public TelariscoRefreshListener(LantelinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        LantelinFragment fragment = this.fragment;
        g<Object>[] propertyDelegates = null;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View telariscoRefresh = fragment.getView();
        ((SwipeRefreshLayout) (telariscoRefresh == null ? null : telariscoRefresh.findViewById(R.id.refresh))).setRefreshing(false);
        LastDownloadCache lastDownload = fragment.lastDownload;
        // lastDownload must be set before a refresh can happen; if it is null, the method throws
        // here and fetches nothing.
        if (lastDownload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastDownload");
            throw null;
        }
        // The reset comes before the fetch so that the fetch runs against a cleared lantelin
        // download mark.
        lastDownload.resetLanteLin();
        fragment.fetchLantelinData();
    }
}
