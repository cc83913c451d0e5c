/*
 * Coroutine body that starts the swipe-refresh reset countdown: when run, it logs a message and
 * starts a new ResetCounterTimer bound to the view model it was built with.
 */
package app.financialtransactions.viewmodel;

import android.util.Log;

import s.a.a0;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "br.com.garlebex.roadcardapp.ui.financialTransactions.viewModels.FinancialTransactionViewModel$startTimeToResetCounterClickRefreshSwipe$1",
        f = "FinancialTransactionViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ResetCounterLambda extends r.p.j.a.h implements r.r.b.p_2<a0, r.p.d<? super r.m_2>, Object> {
    public final DriverExtractViewModel viewModel;

    public ResetCounterLambda(DriverExtractViewModel viewModel, r.p.d<? super ResetCounterLambda> completion) {
        super(2, (r.p.d) completion);
        this.viewModel = viewModel;
    }

    // e creates no new instance: it calls a() on the completion when one is given, then runs the
    // same log-and-start steps as j on this instance.
    @Override
    public Object e(Object scope, Object continuation) {
        a0 coroutineScope = (a0) scope;
        r.p.d completion = (r.p.d) continuation;
        DriverExtractViewModel model = this.viewModel;
        if (completion != null) {
            completion.a();
        }
        r.m_2 unit = r.m_2.a;
        f.a.a.b.a0(unit);
        Log.i("FinancialTransViewModel", "startTimeToResetCounterClickRefreshSwipe: iniciei contador");
        new ResetCounterTimer(model).start();
        return unit;
    }

    // f ignores value and builds a fresh instance holding the same view model and the new
    // completion, so each launch runs its own copy.
    @Override
    public final r.p.d<r.m_2> f(Object value, r.p.d<?> completion) {
        return (r.p.d<r.m_2>) (r.p.d) new ResetCounterLambda(this.viewModel, (r.p.d) completion);
    }

    // j passes the incoming result to f.a.a.b.a0 first and only then starts a ResetCounterTimer,
    // so each run begins a separate 15-second countdown alongside any already running.
    @Override
    public final Object j(Object result) {
        f.a.a.b.a0(result);

        Log.i("FinancialTransViewModel", "startTimeToResetCounterClickRefreshSwipe: iniciei contador");
        ResetCounterTimer timer = new ResetCounterTimer(this.viewModel);
        timer.start();
        return r.m_2.a;
    }
}
