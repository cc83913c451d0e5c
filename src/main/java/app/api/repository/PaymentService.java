package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.TariffResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentDetailResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractResponse;
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse;
import br.com.garlebex.roadcardapp.data.network.response.TransactionResponse;

import java.util.List;

/**
 * Defines the payment-related API endpoints.
 */
public interface PaymentService {
	w.d<TariffResponse> getTariff(String cpf);

	/**
	 * Unlike the other paged calls, page comes before cpf here.
	 */
	w.d<List<BalancePaymentListResponse>> getBalancePaymentList(int page, String cpf);

	w.d<TransactionResponse> getTransactions(String cpf, String card, String startDate, String endDate, int page);

	/**
	 * Takes the same inputs as getTransactions plus a filter string; the dates are plain strings.
	 */
	w.d<ExtractResponse> getExtract(String cpf, String card, String startDate, String endDate, int page, String filter);

	w.d<List<PaymentBalanceResponse>> getPaymentBalances();

	w.d<TransactionResponse> getTransactionHistory(String cpf, String card, int page);

	w.d<List<BalancePaymentDetailResponse>> getBalancePaymentDetails(String id);
}
