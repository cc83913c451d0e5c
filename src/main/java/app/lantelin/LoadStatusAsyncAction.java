/*
 * Reads the stored status and forwards it. d calls TelariscoLocalStore.loadStatus, which returns
 * the first LANTELIN-tagged row or null, then passes a DownloadFallbackAction holding that result
 * to i.c.a.b.b together with the same asyncContext.
 */
package app.lantelin;

import br.com.garlebex.roadcardapp.data.model.DriverStatus;

import r.m_2;
import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

/**
 * Loads the stored status asynchronously and passes it on to DownloadFallbackAction.
 */
public final class LoadStatusAsyncAction extends k<m_2> implements l<i.c.a.a<TelariscoViewModel>, m_2> {
    public final TelariscoViewModel viewModel;

    public LoadStatusAsyncAction(TelariscoViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public m_2 d(i.c.a.a<TelariscoViewModel> asyncContext) {
        i.c.a.a<TelariscoViewModel> doAsync = asyncContext;
        Intrinsics.checkNotNullParameter(doAsync, "$this$doAsync");
        DriverStatus status = viewModel.model.loadStatus();
        TelariscoViewModel viewModel = this.viewModel;
        // The view model captured at construction is the one updated, not anything taken from
        // asyncContext.
        i.c.a.b.b(doAsync, new DownloadFallbackAction(viewModel, status));
        return m_2.a;
    }
}
