/*
 * Stand-in for the app's backend: document OCR, insurers, creating a driver and its processing queue.
 */
package standin;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The registration with document photos: OCR (motorista/extracao-*), insurers, POST motorista and
 * its processing queue (queue-status), the payment tutorial. Answers come from State and seed.json.
 */
final class DocumentHandlers {
    private final State state;

    DocumentHandlers(State state) {
        this.state = state;
    }

    /**
     * POST motorista/extracao-{rg|cnh|crlv} (multipart, part "image"; the app's OCR client sends
     * no tokens): the fields read from the document in the picture. The stand-in reads no pixels:
     * any picture of that kind reads as seed.json's document of that kind (ocr.rg, ocr.cnh,
     * ocr.crlv). 422: no picture.
     */
    void extract(HttpCall call) throws IOException {
        String kind = call.path.substring(call.path.lastIndexOf('-') + 1);
        JsonObject document = state.ocr(kind);
        if (document == null || !hasPicture(call)) call.error(422, "unreadable_document", "no document could be read from the picture");
        else call.json(200, document);
    }

    /** GET motorista/cia-seguradoras: seed.json's insurers. */
    void insurers(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        call.json(200, state.insurers());
    }

    /** GET tutoriais/pagamento-lantelin: {"content": the HTML of the payment tutorial} from seed.json. */
    void paymentTutorial(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        JsonObject out = new JsonObject();
        out.addProperty("content", state.paymentTutorial());
        call.json(200, out);
    }

    /**
     * POST motorista (MidDriver): the registration with its pictures goes into the processing
     * queue. 201: queued (a driver not yet known is added); 422: no valid cpf or no password.
     */
    void create(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        JsonObject body = RegistrationHandlers.jsonBody(call);
        String cpf = body == null ? null : RegistrationHandlers.text(body, "cpf");
        String password = body == null ? null : RegistrationHandlers.text(body, "senha");
        if (cpf == null || Driver.digits(cpf).length() != 11 || password == null || password.isEmpty()) {
            call.error(422, "invalid_driver", "a registration needs a cpf and a password");
            return;
        }
        synchronized (state) {
            Driver d = state.driver(cpf);
            if (d == null) {
                JsonObject fresh = new JsonObject();
                fresh.addProperty("cpf", Driver.digits(cpf));
                state.putDriver(fresh.toString());
                d = state.driver(cpf);
            }
            RegistrationHandlers.merge(d.profile, body);
            d.pendingPassword = password;
            state.enqueue(d.cpf);
            call.text(201, "");
        }
    }

    /**
     * GET motorista/{cpf}/queue-status: 202 while the registration waits (the seed's
     * registrationPolls polls), then 200 (approved: the driver may log in with the password sent)
     * or 412 when the driver's data marks it rejected (rejectRegistration). 404: nothing queued.
     */
    void queueStatus(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            Integer left = d == null ? null : state.poll(d.cpf);
            if (left == null) call.error(404, "nothing_queued", "no registration in processing for this cpf");
            else if (left > 0) call.text(202, "");
            else if (d.rejectRegistration) call.error(412, "registration_rejected", "the registration was not approved");
            else {
                d.password = d.pendingPassword;
                d.firstAccess = "COMPLETE";
                call.text(200, "");
            }
        }
    }

    private static boolean hasPicture(HttpCall call) {
        String type = call.header("Content-Type");
        String body = new String(call.body(), StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n", body.indexOf("name=\"image\""));
        return type != null && type.startsWith("multipart/") && start > 0 && body.length() - start > 64;
    }

}
