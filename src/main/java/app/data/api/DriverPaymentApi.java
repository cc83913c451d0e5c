/*
 * Retrofit interface for driver balance and statement queries: current balances, a paged balance
 * list, per-travel details, statements and pending entries by cpf, a tax calculation for one
 * travel, and a filtered payment-method statement. Every endpoint is a GET that carries its
 * filters as path or query values and parses the JSON reply into the declared type. Paging is
 * driven by an int page value that the caller advances; being a primitive, it is always present in
 * the URL.
 */
package app.data.api;

import br.com.garlebex.roadcardapp.data.model.TariffResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentDetailResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractResponse;
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse;
import br.com.garlebex.roadcardapp.data.network.response.TransactionResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DriverPaymentApi {
    /**
     * Constant set once from initCompanion, which always returns 0.
     */
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    @Headers("Content-Type:application/json")
    @GET("motorista/consultar-saldo-meio-pagamento")
    Call<List<PaymentBalanceResponse>> getPaymentBalance();

    /**
     * page and type go out as the query values pagina and tipo; a null type is dropped from the
     * URL, while page is always sent.
     */
    @Headers("Content-Type:application/json")
    @GET("motorista/consultar-saldo-meio-pagamento-lista")
    Call<List<BalancePaymentListResponse>> getPaymentBalanceList(@Query("pagina") int page,
                                                                @Query("tipo") String type);

    /**
     * travel fills the path segment of the detail URL, and the reply is parsed as a JSON array
     * into a list.
     */
    @Headers("Content-Type:application/json")
    @GET("motorista/consultar-saldo-meio-pagamento-detalhe/{travel}")
    Call<List<BalancePaymentDetailResponse>> getPaymentBalanceDetail(@Path("travel") String travel);

    /**
     * Dates are sent as the strings given, so the caller decides their format; any null filter is
     * left out of the query while page is always included.
     */
    @Headers("Content-Type:application/json")
    @GET("motorista/{cpf}/extrato")
    Call<TransactionResponse> getExtract(@Path("cpf") String cpf,
                                        @Query("dataInicial") String startDate,
                                        @Query("dataFinal") String endDate,
                                        @Query("tipoOperacao") String operationType,
                                        @Query("pagina") int page);

    @Headers("Content-Type:application/json")
    @GET("motorista/{cpf}/lancamentos-pendentes")
    Call<TransactionResponse> getPendingTransactions(@Path("cpf") String cpf,
                                                    @Query("tipoOperacao") String operationType,
                                                    @Query("pagina") int page);

    /**
     * The placeholder is idTravel, so the travel identifier, not a cpf, is placed after the
     * motorista segment.
     */
    @Headers("Content-Type:application/json")
    @GET("motorista/{idTravel}/calcula-impostos")
    Call<TariffResponse> calculateTaxes(@Path("idTravel") String travel);

    /**
     * Unlike getExtract no cpf is sent; the six arguments map in order to the query names shown,
     * and any null string among them is omitted.
     */
    @Headers("Content-Type:application/json")
    @GET("motorista/extrato-meio-pagamento")
    Call<ExtractResponse> getPaymentExtract(@Query("dataInicial") String startDate,
                                           @Query("dataFinal") String endDate,
                                           @Query("tipoOperacao") String operationType,
                                           @Query("tipoLancamento") String launchType,
                                           @Query("pagina") int page,
                                           @Query("ultimosDigitosCartao") String cardLastDigits);
}
