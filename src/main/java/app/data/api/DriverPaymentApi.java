package app.data.api;

import br.com.garlebex.roadcardapp.data.model.TariffResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentDetailResponse;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractResponse;
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse;
import br.com.garlebex.roadcardapp.data.network.response.TransactionResponse;

import java.util.List;

import w.h0.s_2;
import w.h0.t_2;

/**
 * Driver payment endpoints under motorista/, each sent with a JSON Content-Type header.
 */
public interface DriverPaymentApi {
    /**
     * Always 0, since initCompanion only returns 0.
     */
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/consultar-saldo-meio-pagamento")
    w.d<List<PaymentBalanceResponse>> getPaymentBalance();

    /**
     * pagina is the page number as an int; tipo is passed through unchanged as a string.
     */
    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/consultar-saldo-meio-pagamento-lista")
    w.d<List<BalancePaymentListResponse>> getPaymentBalanceList(@t_2("pagina") int page,
                                                                @t_2("tipo") String type);

    /**
     * The travel argument fills the {travel} path segment.
     */
    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/consultar-saldo-meio-pagamento-detalhe/{travel}")
    w.d<List<BalancePaymentDetailResponse>> getPaymentBalanceDetail(@s_2("travel") String travel);

    /**
     * cpf fills the path, and the date and operation filters go as query values; no date format is
     * checked here.
     */
    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/{cpf}/extrato")
    w.d<TransactionResponse> getExtract(@s_2("cpf") String cpf,
                                        @t_2("dataInicial") String startDate,
                                        @t_2("dataFinal") String endDate,
                                        @t_2("tipoOperacao") String operationType,
                                        @t_2("pagina") int page);

    /**
     * Same cpf path pattern as getExtract, but without date filters.
     */
    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/{cpf}/lancamentos-pendentes")
    w.d<TransactionResponse> getPendingTransactions(@s_2("cpf") String cpf,
                                                    @t_2("tipoOperacao") String operationType,
                                                    @t_2("pagina") int page);

    /**
     * The parameter is named travel but fills the {idTravel} segment.
     */
    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/{idTravel}/calcula-impostos")
    w.d<TariffResponse> calculateTaxes(@s_2("idTravel") String travel);

    /**
     * Not scoped by cpf in the path; ultimosDigitosCartao narrows the results to one card.
     */
    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/extrato-meio-pagamento")
    w.d<ExtractResponse> getPaymentExtract(@t_2("dataInicial") String startDate,
                                           @t_2("dataFinal") String endDate,
                                           @t_2("tipoOperacao") String operationType,
                                           @t_2("tipoLancamento") String launchType,
                                           @t_2("pagina") int page,
                                           @t_2("ultimosDigitosCartao") String cardLastDigits);
}
