/*
 * Stand-in for the app's backend: phone check by SMS code, e-mail codes, contact changes, the
 * registration status and the security questions.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;

/** Codes go through the Outbox (4 digits, one per driver and channel, expiring, logged). */
final class SmsHandlers {
    /** Failed answer rounds a driver gets before the questions block him. */
    static final int MAX_QUESTION_ATTEMPTS = 3;
    static final String QUESTIONS_BLOCK_REASON = "Perguntas de segurança";
    private static final String[][] QUESTIONS = {
            {"1", "DATE", "10", "Qual é a sua data de nascimento?"},
            {"2", "TEXT", "30", "Qual é o primeiro nome da sua mãe?"},
            {"3", "NUMBER", "8", "Qual é o CEP do seu endereço?"}};

    private final State state;

    SmsHandlers(State state) {
        this.state = state;
    }

    /** POST enviar-sms {mobileNumber, cpf}: a code by SMS to that number. 404: unknown cpf. */
    void sendSms(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        String number = Driver.digits(call.param("mobileNumber"));
        synchronized (state) {
            Driver d = state.driver(call.param("cpf"));
            if (number.length() < 10) call.error(400, "invalid_request", "mobileNumber is required");
            else if (d == null) call.driverNotFound();
            else {
                state.outbox.send(d.cpf, Outbox.SMS, number);
                call.text(200, "");
            }
        }
    }

    /** POST validar-sms {mobileNumber, cpf, pinVerification}. 200: right code; 400: wrong or expired. */
    void validateSms(HttpCall call) throws IOException {
        validate(call, call.param("cpf"), Outbox.SMS, call.param("pinVerification"));
    }

    /** GET motorista/{cpf}/enviar-codigo-email?email=: a code by e-mail (to the driver's own when none is given). */
    void sendEmailCode(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            String email = call.param("email");
            if (email == null || email.isBlank()) email = text(d == null ? null : d.profile, "email");
            if (d == null) call.driverNotFound();
            else if (email.isBlank()) call.error(400, "invalid_request", "no e-mail for this driver");
            else {
                state.outbox.send(d.cpf, Outbox.EMAIL, email);
                call.text(200, "");
            }
        }
    }

    /** GET motorista/{cpf}/validar-codigo-email?email=&amp;pin=. 200: right code; 400: wrong or expired. */
    void validateEmailCode(HttpCall call) throws IOException {
        validate(call, call.var("cpf"), Outbox.EMAIL, call.param("pin"));
    }

    /** Checks a code sent to the driver on that channel: 200 when right, 400 when wrong or expired. */
    private void validate(HttpCall call, String cpf, String channel, String pin) throws IOException {
        if (!Auth.appToken(call, state)) return;
        synchronized (state) {
            Driver d = state.driver(cpf);
            if (d == null) call.driverNotFound();
            else if (!state.outbox.verify(d.cpf, channel, pin)) call.error(400, "invalid_code", "wrong or expired code");
            else call.text(200, "");
        }
    }

    /**
     * POST motorista/{cpf}/alterar/email-telefone {cpf, email, telefone: {dddTelefone,
     * numeroTelefone}}: keeps the new e-mail and mobile phone (the mobile entry of telefones).
     */
    void updateEmailPhone(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        JsonObject body = call.jsonBody();
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) {
                call.driverNotFound();
                return;
            }
            String email = text(body, "email");
            JsonObject phone = body.has("telefone") && body.get("telefone").isJsonObject()
                    ? body.getAsJsonObject("telefone") : new JsonObject();
            String ddd = Driver.digits(text(phone, "dddTelefone"));
            String number = Driver.digits(text(phone, "numeroTelefone"));
            if (email.isBlank() && (ddd.length() != 2 || number.length() < 8)) {
                call.error(400, "invalid_request", "a valid e-mail or telefone is required");
                return;
            }
            if (!email.isBlank()) d.profile.addProperty("email", email.trim());
            if (ddd.length() == 2 && number.length() >= 8) {
                JsonArray phones = d.profile.has("telefones") ? d.profile.getAsJsonArray("telefones") : new JsonArray();
                JsonArray kept = new JsonArray();
                for (JsonElement p : phones) if (!"MOVEL".equals(text(p.getAsJsonObject(), "tipoTelefone"))) kept.add(p);
                JsonObject mobile = new JsonObject();
                mobile.addProperty("ddd", ddd);
                mobile.addProperty("numero", number);
                mobile.addProperty("tipoTelefone", "MOVEL");
                kept.add(mobile);
                d.profile.add("telefones", kept);
            }
            call.text(200, "");
        }
    }

    /** GET motorista/{cpf}/status-cadastro: what the driver has (app access, Pamcard record, card, account). */
    void registrationStatus(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) {
                call.driverNotFound();
                return;
            }
            JsonObject o = new JsonObject();
            o.addProperty("acessoAPP", d.mayLogIn());
            o.addProperty("cadastroPamcard", d.cadastroPamcard);
            o.addProperty("abastecimento", d.card != null);
            o.addProperty("cartao", d.card != null);
            o.addProperty("contaDeposito", d.bank != null);
            call.json(200, o);
        }
    }

    /** The driver of the path's CPF, or null once the call is answered: 404 unknown, 417 blocked. */
    private Driver unblockedDriver(HttpCall call) throws IOException {
        Driver d = state.driver(call.var("cpf"));
        if (d == null) call.driverNotFound();
        else if (d.block != null && d.block.blocked) call.error(417, "driver_blocked", "the driver is blocked");
        else return d;
        return null;
    }

    /** POST motorista/{cpf}/perguntas/bloquear: the app ran out of question attempts; the driver is blocked. */
    void blockByQuestions(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) call.driverNotFound();
            else {
                state.setBlocked(d.cpf, true, QUESTIONS_BLOCK_REASON);
                call.text(200, "");
            }
        }
    }

    /**
     * GET motorista/{cpf}/perguntas: {numTentativas (this round), maxTentativas, listaPerguntas}.
     * 417: the driver is blocked.
     */
    void questions(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        synchronized (state) {
            Driver d = unblockedDriver(call);
            if (d == null) return;
            JsonArray list = new JsonArray();
            for (String[] q : QUESTIONS) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Long.parseLong(q[0]));
                o.addProperty("typeMask", q[1]);
                o.addProperty("fieldLength", Integer.parseInt(q[2]));
                o.addProperty("question", q[3]);
                list.add(o);
            }
            JsonObject form = new JsonObject();
            form.addProperty("numTentativas", state.questionAttempts(d.cpf) + 1);
            form.addProperty("maxTentativas", MAX_QUESTION_ATTEMPTS);
            form.add("listaPerguntas", list);
            call.json(200, form);
        }
    }

    /**
     * POST motorista/{cpf}/respostas {respostas: [{idQuestion, userAnswer}]}. 200 (all right) or
     * 202 (a wrong answer) with {tentativas, blocked, message}; 417: blocked (now or before).
     */
    void answers(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        JsonObject body = call.jsonBody();
        synchronized (state) {
            Driver d = unblockedDriver(call);
            if (d == null) return;
            int right = 0;
            JsonArray given = body.has("respostas") ? body.getAsJsonArray("respostas") : new JsonArray();
            for (String[] q : QUESTIONS) {
                for (JsonElement a : given) {
                    JsonObject o = a.getAsJsonObject();
                    if (q[0].equals(text(o, "idQuestion")) && answerMatches(d, q[0], text(o, "userAnswer"))) right++;
                }
            }
            int attempts = right == QUESTIONS.length ? 0 : state.questionAttempts(d.cpf) + 1;
            state.setQuestionAttempts(d.cpf, attempts);
            if (attempts >= MAX_QUESTION_ATTEMPTS) {
                state.setBlocked(d.cpf, true, QUESTIONS_BLOCK_REASON);
                call.error(417, "driver_blocked", "too many wrong answers: the driver is now blocked");
                return;
            }
            JsonObject o = new JsonObject();
            o.addProperty("tentativas", attempts);
            o.addProperty("blocked", false);
            o.addProperty("message", attempts == 0 ? "Respostas corretas" : "Dados inválidos");
            call.json(attempts == 0 ? 200 : 202, o);
        }
    }

    /** Birth date as typed (dd/mm/aaaa), the mother's first name, the CEP: checked against the record. */
    private static boolean answerMatches(Driver d, String id, String answer) {
        if (answer == null || answer.isBlank()) return false;
        switch (id) {
            case "1": {
                String[] ymd = text(d.profile, "dataNascimento").split("-");
                return ymd.length == 3 && Driver.digits(answer).equals(ymd[2] + ymd[1] + ymd[0]);
            }
            case "2": {
                String mother = text(d.profile, "nomeMae").trim();
                return !mother.isEmpty() && mother.split(" ")[0].equalsIgnoreCase(answer.trim());
            }
            default: {
                String cep = Driver.digits(text(d.profile, "cep"));
                return !cep.isEmpty() && cep.equals(Driver.digits(answer));
            }
        }
    }

    static String text(JsonObject o, String key) {
        return o == null || !o.has(key) || !o.get(key).isJsonPrimitive() ? "" : o.get(key).getAsString();
    }
}
