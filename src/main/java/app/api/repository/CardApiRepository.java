/*
 * Adapts a DriverPaymentApi to the PaymentService interface. Each method null-checks its reference
 * arguments and hands them, unchanged and in the same order, to one api method. It returns the
 * resulting Call without running it. The only state is the api, so one instance can serve any
 * number of requests, and the caller owns each returned Call and decides when to execute or
 * enqueue it.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.TariffResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentDetailResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractResponse;
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse;
import br.com.garlebex.roadcardapp.data.network.response.TransactionResponse;

import app.data.api.DriverPaymentApi;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class CardApiRepository implements PaymentService {
    /**
     * Set once in the constructor; every method builds its request through it.
     */
    public final DriverPaymentApi api;

    public CardApiRepository(DriverPaymentApi apiService) {
        // Rejects a null api at construction, so no method has to check it later.
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.api = apiService;
    }

    @Override
    public Call<TariffResponse> getTariff(String idTravel) {
        Intrinsics.checkNotNullParameter(idTravel, "idTravel");
        return api.calculateTaxes(idTravel);
    }

    @Override
    public Call<List<BalancePaymentListResponse>> getBalancePaymentList(int page, String dateToFetch) {
        // Neither argument is checked: page is a primitive int, and dateToFetch, even if null, is
        // passed straight to the api.
        return api.getPaymentBalanceList(page, dateToFetch);
    }

    @Override
    public Call<TransactionResponse> getTransactions(String cpf, String startDate, String endDate, String operationType, int filter) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(operationType, "operationType");
        // filter is a primitive int and needs no null check; the five arguments reach the api's
        // getExtract in the order received.
        return api.getExtract(cpf, startDate, endDate, operationType, filter);
    }

    @Override
    public Call<ExtractResponse> getExtract(String startDate, String endDate, String operationTypeCastExtract, String transactionType, int filter, String lastFoutDigitsOfTheCard) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(operationTypeCastExtract, "operationTypeCastExtract");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        Intrinsics.checkNotNullParameter(lastFoutDigitsOfTheCard, "lastFoutDigitsOfTheCard");
        // The card digits go last, after filter, in the same position getPaymentExtract takes
        // them.
        return api.getPaymentExtract(startDate, endDate, operationTypeCastExtract, transactionType, filter, lastFoutDigitsOfTheCard);
    }

    @Override
    public Call<List<PaymentBalanceResponse>> getPaymentBalances() {
        // Takes no arguments, so nothing is checked before the Call is built.
        return api.getPaymentBalance();
    }

    @Override
    public Call<TransactionResponse> getTransactionHistory(String cpf, String operationType, int filter) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        Intrinsics.checkNotNullParameter(operationType, "operationType");
        // Takes the same cpf and operationType as getTransactions but no date range.
        return api.getPendingTransactions(cpf, operationType, filter);
    }

    @Override
    public Call<List<BalancePaymentDetailResponse>> getBalancePaymentDetails(String travel) {
        // A null travel fails here, before any Call exists.
        Intrinsics.checkNotNullParameter(travel, "travel");
        return api.getPaymentBalanceDetail(travel);
    }
}
