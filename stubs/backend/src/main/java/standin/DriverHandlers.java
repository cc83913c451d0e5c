/*
 * Stand-in for the app's backend: the driver endpoints (motorista/...).
 */
package standin;

import java.io.IOException;

/** Endpoints under {middleware}/motorista/{cpf}/...; answers come from the driver records in State. */
final class DriverHandlers {
    private final State state;

    DriverHandlers(State state) {
        this.state = state;
    }

    /**
     * GET motorista/{cpf}/primeiro-acesso, with no query (fetchDriver), with cartao (lookup by card:
     * the full number or its last 4 digits) or with agenciaBancaria and contaBancaria (lookup by
     * deposit account). 200: MidDriver JSON; 404: unknown cpf; 422: card or account does not match.
     */
    void firstAccess(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        String card = call.param("cartao");
        String agency = call.param("agenciaBancaria");
        String account = call.param("contaBancaria");
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) {
                call.driverNotFound();
            } else if (card != null && !cardMatches(d, Driver.digits(card))) {
                call.error(422, "card_mismatch", "the card does not belong to this driver");
            } else if ((agency != null || account != null) && !accountMatches(d, agency, account)) {
                call.error(422, "account_mismatch", "the account does not belong to this driver");
            } else {
                call.json(200, d.toMidDriver());
            }
        }
    }

    /**
     * GET motorista/{cpf}: the driver's record (MidDriver JSON). Read after login (the update
     * register screen), with the driver's own token besides the app token, and before it (first
     * access checks the responsible person's CPF), when the app sends an empty driver token and
     * the app token is enough. 404: unknown cpf.
     */
    void driver(HttpCall call) throws IOException {
        String driverToken = call.header("X-PamcardAuthorization");
        if (!Auth.appToken(call, state)) return;
        if (driverToken != null && !driverToken.isEmpty() && !Auth.driverToken(call, state, call.var("cpf"))) return;
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) call.driverNotFound();
            else call.json(200, d.toMidDriver());
        }
    }

    /**
     * GET motorista/{cpf}/status-bloqueio. 200: {"isBloqueado", "dataBloqueio", "dataDesbloqueio",
     * "motivoBloqueio"}; 404: unknown cpf or no block record.
     */
    void blockStatus(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) call.driverNotFound();
            else if (d.block == null) call.error(404, "no_block_record", "no block status for this driver");
            else call.json(200, State.GSON.toJsonTree(d.block));
        }
    }

    private static boolean cardMatches(Driver d, String given) {
        if (d.card == null || given.isEmpty()) return false;
        return given.equals(d.card) || (given.length() == 4 && d.card.endsWith(given));
    }

    private static boolean accountMatches(Driver d, String agency, String account) {
        return d.bank != null
                && Driver.digits(agency).equals(Driver.digits(d.bank.agency))
                && Driver.digits(account).equals(Driver.digits(d.bank.account));
    }
}
