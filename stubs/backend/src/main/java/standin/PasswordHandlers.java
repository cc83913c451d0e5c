/*
 * Stand-in for the app's backend: the forgotten password and the profile's change of password.
 * The password kept here is the one oauth/login checks.
 */
package standin;

import java.io.IOException;

final class PasswordHandlers {
    private final State state;

    PasswordHandlers(State state) {
        this.state = state;
    }

    /**
     * POST motorista/{cpf}/esqueceu-senha {cpf, senhaNova, telefone4digitos, rntrc,
     * dataNascimento}: after a code of this driver was verified (SMS or e-mail), one of the given
     * data must match the record (the last 4 digits of the card or mobile phone, the RNTRC or the
     * birth date). 200: password kept; 403: no verified code; 422: the data do not match.
     */
    void forgotPassword(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        String password = call.param("senhaNova");
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) call.driverNotFound();
            else if (password == null || password.length() < 6) call.error(400, "invalid_request", "senhaNova: 6 characters at least");
            else if (!state.outbox.takeVerified(d.cpf)) call.error(403, "not_verified", "no verified code for this driver");
            else if (!identityMatches(d, call)) call.error(422, "invalid_data", "the data do not match the driver's record");
            else {
                d.password = password;
                call.text(200, "");
            }
        }
    }

    /** POST motorista/{cpf}/alterar-senha {senhaNova}, by the logged-in driver. */
    void changePassword(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state) || !Auth.driverToken(call, state, call.var("cpf"))) return;
        String password = call.param("senhaNova");
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) call.driverNotFound();
            else if (password == null || password.isEmpty()) call.error(400, "invalid_request", "senhaNova is required");
            else {
                d.password = password;
                call.text(200, "");
            }
        }
    }

    private static boolean identityMatches(Driver d, HttpCall call) {
        String last4 = Driver.digits(call.param("telefone4digitos"));
        String rntrc = Driver.digits(call.param("rntrc"));
        String birthday = call.param("dataNascimento");
        if (last4.length() == 4) {
            if (d.card != null && d.card.endsWith(last4)) return true;
            if (d.profile.has("telefones")) {
                for (var p : d.profile.getAsJsonArray("telefones")) {
                    if (SmsHandlers.text(p.getAsJsonObject(), "numero").endsWith(last4)) return true;
                }
            }
        }
        if (!rntrc.isEmpty() && rntrc.equals(Driver.digits(SmsHandlers.text(d.profile, "rntrc")))) return true;
        return birthday != null && !birthday.isBlank() && birthday.trim().equals(SmsHandlers.text(d.profile, "dataNascimento"));
    }
}
