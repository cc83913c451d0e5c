/*
 * Stand-in for the app's backend: the companies (empresa/{cnpj}) and the link of a driver's CPF to
 * a company's CNPJ (motorista/{cpf}/vincular-cnpj/{cnpj}).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;

/**
 * A company of seed.json asks for one or more of the driver's data before it links a CPF:
 * {@code cartao} (the card number), {@code cep}, {@code telefoneFixoComDDD} (a landline) or
 * {@code contaDeposito} (agency and account). A CNPJ links to one CPF; the link is kept on the driver.
 */
final class CompanyHandlers {
    static final List<String> ASKS = List.of("cartao", "cep", "telefoneFixoComDDD", "contaDeposito");

    private final State state;

    CompanyHandlers(State state) {
        this.state = state;
    }

    /**
     * GET empresa/{cnpj}: 200 {"cartao", "cep", "telefoneFixoComDDD", "contaDeposito"}, each true when
     * the company asks for it; 404 unknown CNPJ; 422 the CNPJ is already linked to a CPF.
     */
    void company(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        synchronized (state) {
            JsonObject company = state.company(call.var("cnpj"));
            if (company == null) {
                call.error(404, "company_not_found", "no company with this cnpj");
            } else if (state.linkedDriver(call.var("cnpj")) != null) {
                call.error(422, "already_linked", "this cnpj is already linked to a cpf");
            } else {
                JsonObject out = new JsonObject();
                for (String ask : ASKS) out.addProperty(ask, asks(company, ask));
                call.json(200, out);
            }
        }
    }

    /**
     * POST motorista/{cpf}/vincular-cnpj/{cnpj}, made with the driver's token, body {"cartao"} or
     * {"cep"} or {"telefoneFixoComDDD"} or {"agenciaBancaria", "contaBancaria"}: 201 when the company
     * asks for the value given and it matches the driver's record; 404 unknown driver or company;
     * 422 already linked, or the value is not asked or does not match.
     */
    void link(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state) || !Auth.driverToken(call, state, call.var("cpf"))) return;
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            JsonObject company = state.company(call.var("cnpj"));
            String cnpj = Driver.digits(call.var("cnpj"));
            if (d == null || company == null) {
                call.error(404, "not_found", "no driver with this cpf or no company with this cnpj");
            } else if (state.linkedDriver(cnpj) != null || d.cnpj != null) {
                call.error(422, "already_linked", "the cpf or the cnpj is already linked");
            } else if (!proves(d, company, call)) {
                call.error(422, "data_mismatch", "the data given does not match the driver's record");
            } else {
                d.cnpj = cnpj;
                call.text(201, "");
            }
        }
    }

    /** True when one value the company asks for is given and matches the driver's record. */
    private static boolean proves(Driver d, JsonObject company, HttpCall call) {
        String card = Driver.digits(call.param("cartao"));
        String cep = Driver.digits(call.param("cep"));
        String phone = Driver.digits(call.param("telefoneFixoComDDD"));
        String agency = call.param("agenciaBancaria");
        String account = call.param("contaBancaria");
        if (!card.isEmpty() && asks(company, "cartao")) return card.equals(d.card);
        if (!cep.isEmpty() && asks(company, "cep")) return cep.equals(Driver.digits(text(d.profile.get("cep"))));
        if (!phone.isEmpty() && asks(company, "telefoneFixoComDDD")) return hasLandline(d, phone);
        if ((agency != null || account != null) && asks(company, "contaDeposito")) {
            return d.bank != null && Driver.digits(agency).equals(Driver.digits(d.bank.agency))
                    && Driver.digits(account).equals(Driver.digits(d.bank.account));
        }
        return false;
    }

    private static boolean hasLandline(Driver d, String dddAndNumber) {
        JsonElement phones = d.profile.get("telefones");
        if (phones == null || !phones.isJsonArray()) return false;
        for (JsonElement p : phones.getAsJsonArray()) {
            JsonObject o = p.getAsJsonObject();
            if ("FIXO".equals(text(o.get("tipoTelefone")))
                    && dddAndNumber.equals(Driver.digits(text(o.get("ddd")) + text(o.get("numero"))))) return true;
        }
        return false;
    }

    private static boolean asks(JsonObject company, String what) {
        for (JsonElement e : company.getAsJsonArray("asks")) {
            if (what.equals(e.getAsString())) return true;
        }
        return false;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
