/*
 * A one-argument Kotlin function that, when invoked, passes the list captured at construction to
 * setTransactions with false as the first argument, while TransactionsCallback passes true.
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.model.Transaction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionsRefreshAction extends Lambda<Unit> implements Function1<HomeViewModel, Unit> {
    public final HomeViewModel viewModel;
    public final List<Transaction> $transactions;

    public TransactionsRefreshAction(HomeViewModel homeViewModel, List<Transaction> list) {
        // super(1) sets the Lambda's arity to one, matching Function1.
        super(1);
        this.viewModel = homeViewModel;
        this.$transactions = list;
    }

    @Override
    public Unit invoke(HomeViewModel homeViewModel) {
        // The argument is only null-checked; the call goes to the view model captured in the
        // constructor, not to the argument.
        Intrinsics.checkNotNullParameter(homeViewModel, "it");
        this.viewModel.setTransactions(false, this.$transactions);
        return Unit.INSTANCE;
    }
}
