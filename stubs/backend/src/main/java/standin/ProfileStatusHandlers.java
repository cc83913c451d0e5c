/*
 * Stand-in for the app's backend: GET motorista/{cpf}/status, as My Profile's document grid reads
 * it. Interim (helper notif): the login work writes this endpoint for the login chain; when both
 * are joined, keep one (this class, its route line and seed.json's "documentStatus" key go).
 */
package standin;

import com.google.gson.JsonObject;
import java.io.IOException;

/** The driver's DriverStatus: document image statuses from seed.json's "documentStatus", INEXISTENTE when not listed. */
final class ProfileStatusHandlers {
    private static final String[] DOCUMENTS = {"statusImagemPerfil", "statusImagemCnh", "statusImagemRg",
            "statusImagemComprovanteEndereco", "imagemVeiculo", "statusImagemCertificadoPropriedadeVeiculo",
            "statusImagemComprovantePagamento", "statusImagemOutros", "statusImagensPessoais", "statusImagensVeiculo"};

    private final State state;

    ProfileStatusHandlers(State state) {
        this.state = state;
    }

    /**
     * GET motorista/{cpf}/status?ddd&amp;telefone&amp;placaVeiculo. 404: unknown cpf. The app token
     * only: the login chain asks it before it stores the driver's token.
     */
    void status(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) {
                call.error(404, "driver_not_found", "no driver with this cpf");
                return;
            }
            JsonObject seeded = state.documentStatus(d.cpf);
            JsonObject out = new JsonObject();
            for (String field : DOCUMENTS) {
                out.addProperty(field, seeded != null && seeded.has(field) ? seeded.get(field).getAsString() : "INEXISTENTE");
            }
            JsonObject card = new JsonObject();
            card.addProperty("cpf", d.cpf);
            card.addProperty("nome", d.profile.has("nome") ? d.profile.get("nome").getAsString() : "");
            card.addProperty("status", d.card == null ? "SEM_CARTAO" : "ATIVO");
            card.addProperty("texto", "");
            out.add("cartao", card);
            for (String message : new String[] {"mensagemAlerta", "mensagemPerfil", "mensagemRetorno", "mensagemVigencia"}) {
                out.addProperty(message, "");
            }
            out.addProperty("valorPagamentoReais", 0.0);
            call.json(200, out);
        }
    }
}
