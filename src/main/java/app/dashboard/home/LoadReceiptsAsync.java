/*
 * Background task for Anko's doAsync that reads the stored receipt transactions from the financial
 * data store and passes them to TransactionsRefreshAction on the UI thread. LastPutInfoObserver
 * uses it when the cached receipts have not expired.
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.Transaction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Loads the stored receipts in background and hands them to the UI thread.
 */
public final class LoadReceiptsAsync extends Lambda<Unit> implements Function1<AnkoAsyncContext<HomeViewModel>, Unit> {
    public final HomeViewModel viewModel;

    public LoadReceiptsAsync(HomeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<HomeViewModel> context) {
        Intrinsics.checkNotNullParameter(context, "$this$doAsync");
        // The query takes an empty Transaction builder and the RECEIPTS value of LastDownloadType,
        // and it runs here on the worker thread.
        List<Transaction> receipts = this.viewModel.modelFinancial.transactionDao.selectItems(Transaction.Companion.builderEmpty(), LastDownloadType.RECEIPTS.getValue());
        HomeViewModel viewModel = this.viewModel;
        // The list is handed over on the UI thread instead of being published here.
        AsyncKt.uiThread(context, new TransactionsRefreshAction(viewModel, receipts));
        return Unit.INSTANCE;
    }
}
