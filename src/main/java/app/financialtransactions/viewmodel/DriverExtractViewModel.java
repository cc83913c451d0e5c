/*
 * Holds the LiveData streams a driver-extract screen observes and fills them from PaymentService
 * calls or LocalDataStore tables. Each postX method wraps a list in a one-entry HashMap keyed by a
 * boolean and sets it on the matching LiveData. Network paths pass the caller's flag through,
 * while local reads post false. Each Retrofit call is kept in a field so the next request can
 * cancel it first. fetchExtractWithFilter calls markDone and turns loading on before either path,
 * and completion paths call clearDone.
 */
package app.financialtransactions.viewmodel;

import android.util.Log;
import android.view.View;

import app.api.repository.PaymentService;
import app.data.store.BbCardRepository;
import app.data.store.SqlTable;
import app.ui.base.DriverInfoViewModel;
import p.a.a.a.b2.prefs.LastDownloadCache;

import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.OperationType;
import br.com.garlebex.roadcardapp.data.model.OperationTypeExtract;
import br.com.garlebex.roadcardapp.data.model.Transaction;
import br.com.garlebex.roadcardapp.data.model.TransactionType;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentDetailResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractResponse;
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse;
import br.com.garlebex.roadcardapp.data.network.response.TransactionResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import retrofit2.Callback;
import retrofit2.Call;

public final class DriverExtractViewModel extends DriverInfoViewModel {
    public final PaymentService repository;
    /**
     * Starts as TRUE. fetchExtractWithFilter posts TRUE again, and FilteredTransactionsCallback
     * posts FALSE on a failure that was not canceled.
     */
    public MutableLiveData<Boolean> loadingLiveData;
    public final LocalDataStore store;
    /**
     * Each value is a one-entry map: the key is the flag passed to postBalances, and the value is
     * the list, possibly null.
     */
    public final MutableLiveData<HashMap<Boolean, List<BalancePaymentListResponse>>> balanceLiveData;
    public retrofit2.Call<List<BalancePaymentListResponse>> balanceCall;
    /**
     * Holds the latest extract request. fetchExtractWithFilter cancels it before replacing it, so
     * at most one extract request from this field stays active.
     */
    public retrofit2.Call<ExtractResponse> extractCall;
    public final MutableLiveData<HashMap<Boolean, List<ExtractResponse.ExtractTransaction>>> extractLiveData;
    /**
     * Receives network failures. fetchPaymentBalances uses postValue here, while the extract and
     * transaction callbacks use setValue.
     */
    public final MutableLiveData<Throwable> errorLiveData;
    public final MutableLiveData<HashMap<Boolean, List<Transaction>>> receiptsLiveData;
    /**
     * Holds the latest payment-balance request, which is cancelled at the start of the next
     * fetchPaymentBalances.
     */
    public retrofit2.Call<List<PaymentBalanceResponse>> paymentBalanceCall;
    /**
     * Holds the latest payment balances, or null when a response was unsuccessful or had no body.
     */
    public final MutableLiveData<List<PaymentBalanceResponse>> paymentBalancesLiveData;
    public MutableLiveData<Integer> countLiveData;
    /**
     * Filled by postScheduled from both TransactionsCallback and ScheduledLambda.
     */
    public final MutableLiveData<HashMap<Boolean, List<Transaction>>> scheduledLiveData;
    public retrofit2.Call<TransactionResponse> filteredTransactionCall;
    /**
     * Filled by postTransactions from both FilteredTransactionsCallback and ReceiptsLambda.
     */
    public final MutableLiveData<HashMap<Boolean, List<Transaction>>> transactionsLiveData;
    public retrofit2.Call<TransactionResponse> transactionCall;
    public final MutableLiveData<Map<View, r.f_2<BalancePaymentListResponse, List<BalancePaymentDetailResponse>>>> balanceDetailsLiveData;
    public String selectedFilter;

    /**
     * A fresh map is built on each call, so an observer never sees an earlier key; for example,
     * postExtract(true, list) yields {true=list}. setValue is only allowed on the main thread, so
     * callers on another thread must switch first.
     */
    public final void postExtract(final boolean flag, final List<ExtractResponse.ExtractTransaction> list) {
        final HashMap<Boolean, List<ExtractResponse.ExtractTransaction>> map = new HashMap<>();
        map.put(flag, list);
        this.extractLiveData.setValue(map);
    }

    /**
     * Same one-entry shape as postExtract, written to transactionsLiveData.
     */
    public final void postTransactions(final boolean flag, final List<Transaction> list) {
        final HashMap<Boolean, List<Transaction>> map = new HashMap<>();
        map.put(flag, list);
        this.transactionsLiveData.setValue(map);
    }

    /**
     * Same one-entry shape, written to scheduledLiveData.
     */
    public final void postScheduled(final boolean flag, final List<Transaction> list) {
        final HashMap<Boolean, List<Transaction>> map = new HashMap<>();
        map.put(flag, list);
        this.scheduledLiveData.setValue(map);
    }

    /**
     * Same one-entry shape, written to balanceLiveData.
     */
    public final void postBalances(final boolean flag, final List<BalancePaymentListResponse> list) {
        final HashMap<Boolean, List<BalancePaymentListResponse>> map = new HashMap<>();
        map.put(flag, list);
        this.balanceLiveData.setValue(map);
    }

    /**
     * Cancels any earlier payment-balance request, stores the new call and enqueues it. cancel()
     * makes Retrofit deliver onFailure to the old callback with isCanceled() true. If
     * getPaymentBalances returns null, nothing is enqueued and the field stays null.
     */
    public final void fetchPaymentBalances() {
        final retrofit2.Call<List<PaymentBalanceResponse>> paymentBalanceCall = this.paymentBalanceCall;
        if (paymentBalanceCall != null) {
            paymentBalanceCall.cancel();
        }
        final retrofit2.Call<List<PaymentBalanceResponse>> balances = this.repository.getPaymentBalances();
        this.paymentBalanceCall = balances;
        if (balances != null) {
            balances.enqueue(new Callback<List<PaymentBalanceResponse>>() {
                @Override
                public void onResponse(final Call<List<PaymentBalanceResponse>> call, final Response<List<PaymentBalanceResponse>> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Both checks must pass. A failed status or a missing body posts null and
                    // skips clearDone, so clearDone runs only after a usable list is posted.
                    final boolean successful = response.isSuccessful();
                    final List<PaymentBalanceResponse> body = response.body();
                    if (successful) {
                        if (body != null) {
                            // postValue can be called from any thread; the value reaches observers
                            // later, on the main thread.
                            DriverExtractViewModel.this.paymentBalancesLiveData.postValue(body);
                            DriverExtractViewModel.this.clearDone();
                            return;
                        }
                    }
                    DriverExtractViewModel.this.paymentBalancesLiveData.postValue(null);
                }
                
                @Override
                public void onFailure(final Call<List<PaymentBalanceResponse>> call, final Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t,"t");
                    DriverExtractViewModel.this.errorLiveData.postValue(t);
                    // The error is posted first in every case, and clearDone follows only when
                    // call.isCanceled() is false.
                    if (!call.isCanceled()) {
                        DriverExtractViewModel.this.clearDone();
                    }
                }
            });
        }
    }
    
    /**
     * Maps a display name to an OperationType value: "Pedágio" to TOLL, "Frete" to FARE,
     * "Abastecimento" to REFUEL. Null or any other text gives ALL. Matching is exact and
     * case-sensitive, so "frete" returns ALL.getValue().
     */
    public final String mapOperationType(final String operationName) {
        OperationType operationType;
        if (operationName != null) {
            // compiled form of a switch on the operation name
            switch (operationName.hashCode()) {
                default: {
                    operationType = OperationType.ALL;
                    break;
                }
                case 976552123: {
                    // Each case re-checks the text with equals, so a different string sharing the
                    // hash still falls to ALL.
                    if (operationName.equals("Ped\u00e1gio")) {
                        operationType = OperationType.TOLL;
                        break;
                    }
                    operationType = OperationType.ALL;
                    break;
                }
                case 68143402: {
                    if (operationName.equals("Frete")) {
                        operationType = OperationType.FARE;
                        break;
                    }
                    operationType = OperationType.ALL;
                    break;
                }
                case 36297671: {
                    if (operationName.equals("Abastecimento")) {
                        operationType = OperationType.REFUEL;
                        break;
                    }
                    operationType = OperationType.ALL;
                    break;
                }
            }
        }
        else {
            operationType = OperationType.ALL;
        }
        return operationType.getValue();
    }
    
    /**
     * Loads extract entries for the given period and filters, either from the BB card table or
     * from getExtract, and reports the result through postExtract. markDone runs and
     * loadingLiveData is set to TRUE before either path starts.
     */
    public final void fetchExtractWithFilter(final String startDate, final String endDate, final OperationTypeExtract operationTypeCastExtract, final String transactionType, final boolean hasResultLimit, final int resultCount, final String lastFoutDigitsOfTheCard, final boolean flag, final LastDownloadCache lastDownload) {
        Intrinsics.checkNotNullParameter(startDate,"startDate");
        Intrinsics.checkNotNullParameter(endDate,"endDate");
        Intrinsics.checkNotNullParameter(operationTypeCastExtract,"operationTypeCastExtract");
        Intrinsics.checkNotNullParameter(transactionType,"transactionType");
        Intrinsics.checkNotNullParameter(lastFoutDigitsOfTheCard,"lastFoutDigitsOfTheCard");
        Intrinsics.checkNotNullParameter(lastDownload,"lastDownload");
        this.markDone();
        this.loadingLiveData.postValue(Boolean.TRUE);
        final StringBuilder sb = new StringBuilder();
        sb.append("getDriverExtractRefuelWithFilter: inicio -> loading = ");
        // postValue applies later, so this log may still show the previous loading value.
        sb.append(this.loadingLiveData.getValue());
        Log.i("FILTER TESTE", sb.toString());
        // The local path needs both the BB operation type and an unexpired
        // LastDownloadType.BB_CARD download. An expired cache, or any other operation type, falls
        // through to getExtract.
        if (Intrinsics.areEqual(operationTypeCastExtract.getValue(), OperationTypeExtract.BB.getValue()) && !lastDownload.isExpired(LastDownloadType.BB_CARD)) {
            // BB card entries are read from the local database instead of the API
            final class LoadBbCardExtractTask extends r.r.c.k<r.m_2> implements r.r.b.l<i.c.a.a<DriverExtractViewModel>, r.m_2> {
                LoadBbCardExtractTask() {
                    super(1);
                }

                @Override
                public r.m_2 d(final i.c.a.a<DriverExtractViewModel> asyncContext) {
                    Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
                    final LocalDataStore store = DriverExtractViewModel.this.store;
                    final ExtractResponse.ExtractTransaction.Companion companion = ExtractResponse.ExtractTransaction.Companion;
                    // Single quotes are doubled so each value stays inside its SQL string literal;
                    // for example, a'b becomes a''b.
                    final String type = companion.creditOrDebit(transactionType).replace("'", "''");
                    final String periodStart = startDate.replace("'", "''");
                    final String periodEnd = endDate.replace("'", "''");
                    final BbCardRepository database = store.database;
                    final ExtractResponse.ExtractTransaction transaction = companion.builderEmpty();
                    // If type is empty and both dates are given, the clause is only the BETWEEN
                    // part. If type is set and a date is missing, only the bbcard_type test is
                    // used. If all are empty, an empty clause goes to select.
                    String where = "";
                    if (type.length() > 0) {
                        where = " bbcard_type = '" + type + "' ";
                    }
                    if (periodStart.length() > 0 && periodEnd.length() > 0) {
                        if (type.length() > 0) {
                            where = where + " AND ";
                        }
                        where = where + " strftime('%Y-%m-%d',bbcard_period) BETWEEN '" + periodStart + "' AND '" + periodEnd + "'";
                    }
                    // Reads the json column of database.tableName, using the empty transaction as
                    // the row template. resultCount, hasResultLimit and the card digits are not
                    // applied on this path.
                    final ArrayList list = new SqlTable<>(database.tableName, null, 2).select(database.dbManager, "json", transaction, where);
                    list.size();
                    // LimitedExtractLambda posts with false, not with the caller's flag.
                    i.c.a.b.b(asyncContext, new LimitedExtractLambda(DriverExtractViewModel.this, list));
                    return r.m_2.a;
                }
            }
            i.c.a.b.a(this, null, new LoadBbCardExtractTask(), 1);
        }
        else {
            // Cancelling the earlier call makes its onFailure run with isCanceled() true, so that
            // call skips clearDone.
            final retrofit2.Call<ExtractResponse> extractCall = this.extractCall;
            if (extractCall != null) {
                extractCall.cancel();
            }
            // transactionType "Autorização" maps to AUTHORIZATION, "Consumo" to CONSUME, and
            // anything else to ALL. The operation type, resultCount and card digits are passed
            // through as given.
            this.extractCall = this.repository.getExtract(startDate, endDate, operationTypeCastExtract.getValue(),
                    (Intrinsics.areEqual(transactionType, "Autoriza\u00e7\u00e3o") ? TransactionType.AUTHORIZATION
                    : Intrinsics.areEqual(transactionType, "Consumo") ? TransactionType.CONSUME : TransactionType.ALL).getValue(),
                    resultCount, lastFoutDigitsOfTheCard);
            Log.i("FILTER TESTE", "getDriverExtractRefuelWithFilter: chamando");
            final retrofit2.Call<ExtractResponse> pendingExtractCall = this.extractCall;
            if (pendingExtractCall != null) {
                pendingExtractCall.enqueue(new Callback<ExtractResponse>() {
                    @Override
                    public void onResponse(final Call<ExtractResponse> call, final Response<ExtractResponse> response) {
                        List limited = null;
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        Log.i("FILTER TESTE", "getDriverExtractRefuelWithFilter: onResponse");
                        // Runs before any branch, so every response calls clearDone, whatever it
                        // contains.
                        DriverExtractViewModel.this.clearDone();
                        final boolean successful = response.isSuccessful();
                        final ExtractResponse body = response.body();
                        // A non-2xx status or a missing body posts (flag, null).
                        if (!successful || body == null) {
                            Log.i("FILTER TESTE", "getDriverExtractRefuelWithFilter: onResponse -> else Success or Null");
                            DriverExtractViewModel.this.postExtract(flag, null);
                            return;
                        }
                        if (body != null) {
                            Log.i("FILTER TESTE", "getDriverExtractRefuelWithFilter: onResponse -> Success");
                            if (hasResultLimit) {
                                final StringBuilder sb = new StringBuilder();
                                sb.append("getDriverExtractRefuelWithFilter: onResponse -> Success -> hasLImit: ");
                                sb.append(hasResultLimit);
                                Log.i("FILTER TESTE", sb.toString());
                                final DriverExtractViewModel viewModel = DriverExtractViewModel.this;
                                final ExtractResponse result = body;
                                Intrinsics.checkNotNull(result);
                                final List<ExtractResponse.ExtractTransaction> transactions = result.getExtractTransactionList();
                                if (transactions != null) {
                                    // With hasResultLimit, the list goes through r.n.e.v with 50.
                                    // If the response list is null, or that call yields null,
                                    // r.n.h.g_3 is posted instead.
                                    limited = r.n.e.v(transactions, 50);
                                }
                                if (limited == null) {
                                    limited = r.n.h.g_3;
                                }
                                viewModel.postExtract(flag, limited);
                                return;
                            }
                            Log.i("FILTER TESTE", "getDriverExtractRefuelWithFilter: onResponse -> else hasREsultLimit");
                            final DriverExtractViewModel viewModel = DriverExtractViewModel.this;
                            final ExtractResponse result = body;
                            Intrinsics.checkNotNull(result);
                            // Without a limit, the list is posted exactly as returned, which may
                            // be null.
                            viewModel.postExtract(flag, result.getExtractTransactionList());
                        }
                    }
                    
                    @Override
                    public void onFailure(final Call<ExtractResponse> call, final Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t,"t");
                        Log.i("FILTER TESTE", "getDriverExtractRefuelWithFilter: onFailure");
                        // clearDone is skipped when call.isCanceled() is true. The error is posted either
                        // way, and loadingLiveData is not changed here.
                        if (!call.isCanceled()) {
                            DriverExtractViewModel.this.clearDone();
                        }
                        DriverExtractViewModel.this.errorLiveData.setValue(t);
                    }
                });
            }
        }
    }

    /**
     * Every LiveData is created here before any use. loadingLiveData starts as TRUE and
     * countLiveData as 0, and the others start with no value.
     */
    public DriverExtractViewModel(final PaymentService repository, final LocalDataStore store) {
        Intrinsics.checkNotNullParameter(repository, "financialRepository");
        Intrinsics.checkNotNullParameter(store, "model");
        this.repository = repository;
        this.store = store;
        this.transactionsLiveData = new MutableLiveData<>();
        this.extractLiveData = new MutableLiveData<>();
        this.scheduledLiveData = new MutableLiveData<>();
        this.balanceLiveData = new MutableLiveData<>();
        this.receiptsLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
        this.balanceDetailsLiveData = new MutableLiveData<>();
        this.paymentBalancesLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>(Boolean.TRUE);
        this.countLiveData = new MutableLiveData<>(Integer.valueOf(0));
        this.selectedFilter = "";
    }
}
