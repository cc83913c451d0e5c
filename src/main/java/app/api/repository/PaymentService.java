/*
 * Declares payment lookups for tariffs, balance-payment lists and details, transactions, extracts
 * and payment balances, each returned as a Retrofit Call the caller runs. Four of the lookups take
 * an int page, and the transaction and extract queries also take a card number.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.TariffResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentDetailResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractResponse;
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse;
import br.com.garlebex.roadcardapp.data.network.response.TransactionResponse;

import java.util.List;

import retrofit2.Call;

/**
 * Defines the payment-related API endpoints.
 */
public interface PaymentService {
	Call<TariffResponse> getTariff(String cpf);

	Call<List<BalancePaymentListResponse>> getBalancePaymentList(int page, String cpf);

	Call<TransactionResponse> getTransactions(String cpf, String card, String startDate, String endDate, int page);

	Call<ExtractResponse> getExtract(String cpf, String card, String startDate, String endDate, int page, String filter);

	Call<List<PaymentBalanceResponse>> getPaymentBalances();

	/**
	 * Same result type as getTransactions, but without a start and end date.
	 */
	Call<TransactionResponse> getTransactionHistory(String cpf, String card, int page);

	Call<List<BalancePaymentDetailResponse>> getBalancePaymentDetails(String id);
}
