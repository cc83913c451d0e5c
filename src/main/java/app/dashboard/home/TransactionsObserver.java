/*
 * Renders the latest-transaction panel from a map of transaction lists, reading the true key when
 * it is present and the false key otherwise. It first hides the empty label. A non-empty list then
 * fills the last-put info, and an empty one shows the empty label instead. A list taken from the
 * true key is also stored in the local transaction table, and RECEIPTS is marked as downloaded. A
 * null map shows a long toast instead, and in every case the fragment's goBackToActivity runs
 * last.
 */
package app.dashboard.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import p.a.a.a.b2.prefs.LastDownloadCache;
import app.data.store.TableDao;
import app.financialtransactions.viewmodel.LocalDataStore;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.Transaction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class TransactionsObserver implements Observer {
    public final HomeFragment fragment;

    public TransactionsObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays null only when no map arrived, and that decides whether the toast is shown.
        Unit result;
        HomeFragment homeFragment = this.fragment;
        HashMap hashMap = (HashMap)obj;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        View view = homeFragment.getView();
        TextView emptyLabel = (TextView)(view == null ? null : view.findViewById(R.id.labelWithoutTransactions));
        if (emptyLabel != null) {
            // Hidden first so that an earlier empty state does not remain on screen when data now
            // arrives.
            emptyLabel.setVisibility(View.GONE);
        }
        if (hashMap != null) {
            // The TRUE key holds freshly downloaded transactions
            boolean bool = hashMap.containsKey(true);
            // Autoboxing turns the flag into the key to read: true when that key exists, false
            // otherwise. For {false: [t1]} the false list is read and only displayed. For {true:
            // [t1, t2]} the list is displayed and also saved. A key whose list is null is treated
            // as empty.
            List list = (List)hashMap.get(bool);
            if (list == null || list.isEmpty()) {
                View layoutParent = homeFragment.getView();
                LinearLayout lastPutLayout = (LinearLayout)(layoutParent == null ? null : layoutParent.findViewById(R.id.lastPutInfoLayout));
                if (lastPutLayout != null) {
                    lastPutLayout.setVisibility(View.GONE);
                }
                View labelParent = homeFragment.getView();
                TextView withoutTransactionsLabel = (TextView)(labelParent == null ? null : labelParent.findViewById(R.id.labelWithoutTransactions));
                if (withoutTransactionsLabel != null) {
                    withoutTransactionsLabel.setVisibility(View.VISIBLE);
                }
            } else {
                // Only one transaction feeds the last-put panel: the one r.n.e.k returns from the
                // list.
                homeFragment.bindLastPutInfo((Transaction)r.n.e.k(list));
                // Lists under the false key are shown but never written to the table.
                if (bool) {
                    HomeViewModel viewModel = homeFragment.getHomeViewModel();
                    LastDownloadCache lastDownloadCache = homeFragment.lastDownload;
                    if (lastDownloadCache == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lastDownload");
                        throw null;
                    }
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(list, "transactions");
                    Intrinsics.checkNotNullParameter(lastDownloadCache, "lastDownload");
                    LocalDataStore localDataStore = viewModel.modelFinancial;
                    Objects.requireNonNull(localDataStore);
                    Intrinsics.checkNotNullParameter(list, "transactions");
                    TableDao<Transaction> tableDao = localDataStore.transactionDao;
                    LastDownloadType lastDownloadType = LastDownloadType.RECEIPTS;
                    tableDao.insertList(list, true, lastDownloadType.getValue());
                    // RECEIPTS is marked as downloaded only after the insert call returns, so an
                    // exception from the insert leaves the type unmarked.
                    lastDownloadCache.markDownloaded(lastDownloadType);
                }
            }
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // Only a null map reaches this toast. An empty list shows the empty label without a toast.
        if (result == null) {
            String string = homeFragment.getString(R.string.without_last_put);
            if (string != null) {
                Toast.makeText(homeFragment.requireContext(), string, Toast.LENGTH_LONG).show();
            }
        }
        // Runs for every emitted value, after the panel has been updated or the toast has been
        // shown.
        homeFragment.goBackToActivity();
    }
}
