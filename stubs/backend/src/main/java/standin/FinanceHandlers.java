/*
 * Stand-in for the app's backend: the payment endpoints of DriverPaymentApi (cards, balances,
 * transactions, the redemption tax), answered from the driver's seeded "finance" record.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;

/**
 * The driver is the one whose X-PamcardAuthorization token is sent (paths without a cpf) or the
 * path's cpf, which must match that token. Dates are today less the seed's diasAtras; lists are
 * filtered by the query's dates, types, card and page (10 a page, from 0).
 */
final class FinanceHandlers {
    static final int PAGE_SIZE = 10;
    private final State state;

    FinanceHandlers(State state) {
        this.state = state;
    }

    /** GET motorista/consultar-saldo-meio-pagamento: each card with its computed balance. */
    void cards(HttpCall call) throws IOException {
        JsonObject f = finance(call, null);
        if (f == null) return;
        JsonArray out = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            double value = 0;
            if (card.get("id").getAsInt() == 3) {
                for (JsonElement b : f.getAsJsonArray("balances")) value += b.getAsJsonObject().get("valor").getAsDouble();
            } else if (!card.get("cartao").isJsonNull()) {
                String last4 = last4(card.get("cartao").getAsString());
                for (JsonElement t : f.getAsJsonArray("cardTransactions")) {
                    JsonObject tx = t.getAsJsonObject();
                    if (!tx.get("cartao").getAsString().equals(last4)) continue;
                    double v = tx.get("valor").getAsDouble();
                    value += "D".equals(tx.get("indicadorDebitoCredito").getAsString()) ? -v : v;
                }
            }
            card.addProperty("valor", Math.round(value * 100) / 100.0);
            out.add(card);
        }
        call.json(200, out);
    }

    /** GET motorista/consultar-saldo-meio-pagamento-lista?pagina&tipo: freight balances (tipo: a produto, or all). */
    void balances(HttpCall call) throws IOException {
        JsonObject f = finance(call, null);
        if (f == null) return;
        String type = call.param("tipo");
        JsonArray all = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("balances")) {
            JsonObject b = e.getAsJsonObject();
            if (type == null || !type.matches("\\d+") || b.get("produto").getAsString().equals(type)) all.add(b);
        }
        call.json(200, page(all, call.param("pagina")));
    }

    /** GET motorista/consultar-saldo-meio-pagamento-detalhe/{travel}: the travel's entries. */
    void balanceDetails(HttpCall call) throws IOException {
        JsonObject f = finance(call, null);
        if (f == null) return;
        JsonArray out = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("viagem").getAsString().equals(call.var("travel"))) out.add(dated(d, "lancamento"));
        }
        call.json(200, out);
    }

    /** GET motorista/{cpf}/extrato?dataInicial&dataFinal&tipoOperacao&pagina: receipts. */
    void receipts(HttpCall call) throws IOException {
        JsonObject f = finance(call, call.var("cpf"));
        if (f == null) return;
        call.json(200, transactions(f.getAsJsonArray("receipts"), call, true));
    }

    /** GET motorista/{cpf}/lancamentos-pendentes?tipoOperacao&pagina: scheduled payments. */
    void scheduled(HttpCall call) throws IOException {
        JsonObject f = finance(call, call.var("cpf"));
        if (f == null) return;
        call.json(200, transactions(f.getAsJsonArray("scheduled"), call, false));
    }

    /**
     * GET motorista/extrato-meio-pagamento?dataInicial&dataFinal&tipoOperacao&tipoLancamento&pagina
     * &ultimosDigitosCartao: the card's statement (tipoLancamento AUTORIZACAO, CONSUMO or TODOS).
     */
    void cardExtract(HttpCall call) throws IOException {
        JsonObject f = finance(call, null);
        if (f == null) return;
        String launch = call.param("tipoLancamento");
        String card = call.param("ultimosDigitosCartao");
        JsonArray hits = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("cardTransactions")) {
            JsonObject t = dated(e.getAsJsonObject(), "data");
            String kind = t.get("lancamento").getAsString().startsWith("Autoriza") ? "AUTORIZACAO" : "CONSUMO";
            if (card != null && !card.isEmpty() && !t.get("cartao").getAsString().equals(last4(card))) continue;
            if (launch != null && !launch.equals("TODOS") && !launch.equals(kind)) continue;
            if (inPeriod(t.get("data").getAsString(), call)) hits.add(t);
        }
        call.json(200, pageObject(hits, call.param("pagina")));
    }

    /** GET motorista/{idTravel}/calcula-impostos: {"taxValue"} = the travel's balance times taxRate. */
    void tax(HttpCall call) throws IOException {
        JsonObject f = finance(call, null);
        if (f == null) return;
        double balance = -1;
        for (JsonElement e : f.getAsJsonArray("balances")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("viagem").getAsString().equals(call.var("idTravel"))) balance = b.get("valor").getAsDouble();
        }
        if (balance < 0) {
            call.error(404, "travel_not_found", "no balance for this travel");
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("taxValue", Math.round(balance * f.get("taxRate").getAsDouble() * 100) / 100.0);
        call.json(200, out);
    }

    // ------------------------------------------------------------------

    /** The caller's finance record; answers 401/404 itself and returns null when there is none. */
    private JsonObject finance(HttpCall call, String pathCpf) throws IOException {
        if (!Auth.appToken(call, state)) return null;
        String header = call.header("X-PamcardAuthorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : header;
        State.Token t = state.live(token, State.Kind.ACCESS);
        String cpf = pathCpf != null ? pathCpf : t == null ? "" : t.subject;
        if (!Auth.driverToken(call, state, cpf)) return null;
        JsonObject f = state.finance(cpf);
        if (f == null) call.error(404, "no_payment_means", "no cards or balances for this driver");
        return f;
    }

    private JsonObject transactions(JsonArray list, HttpCall call, boolean byPeriod) {
        String op = call.param("tipoOperacao");
        JsonArray hits = new JsonArray();
        for (JsonElement e : list) {
            JsonObject t = dated(e.getAsJsonObject(), "data");
            t.addProperty("dataPagamento", t.get("data").getAsString());
            if (op != null && !op.isEmpty() && !op.equals("TODOS") && !op.equals(t.get("tipoOperacao").getAsString())) continue;
            if (!byPeriod || inPeriod(t.get("data").getAsString(), call)) hits.add(t);
        }
        return pageObject(hits, call.param("pagina"));
    }

    /** A copy of the record with its diasAtras turned into a yyyy-MM-dd date under {@code field}. */
    private static JsonObject dated(JsonObject o, String field) {
        JsonObject c = o.deepCopy();
        if (c.has("diasAtras")) c.addProperty(field, LocalDate.now().minusDays(c.get("diasAtras").getAsInt()).toString());
        return c;
    }

    private static boolean inPeriod(String date, HttpCall call) {
        String from = call.param("dataInicial");
        String to = call.param("dataFinal");
        return (from == null || from.isEmpty() || date.compareTo(from) >= 0) && (to == null || to.isEmpty() || date.compareTo(to) <= 0);
    }

    private static JsonArray page(JsonArray all, String pageParam) {
        int page = pageParam == null || !pageParam.matches("\\d+") ? 0 : Integer.parseInt(pageParam);
        JsonArray out = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) out.add(all.get(i));
        return out;
    }

    /** The paged answer of TransactionResponse / ExtractResponse. */
    private static JsonObject pageObject(JsonArray all, String pageParam) {
        JsonArray items = page(all, pageParam);
        int page = pageParam == null || !pageParam.matches("\\d+") ? 0 : Integer.parseInt(pageParam);
        int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonObject o = new JsonObject();
        o.addProperty("firstPage", page == 0);
        o.addProperty("lastPage", page >= pages - 1);
        o.addProperty("number", page);
        o.addProperty("numberOfElements", items.size());
        o.addProperty("size", PAGE_SIZE);
        o.addProperty("totalElements", all.size());
        o.addProperty("totalPages", pages);
        o.add("transacoes", items);
        return o;
    }

    private static String last4(String card) {
        return card.length() <= 4 ? card : card.substring(card.length() - 4);
    }
}
