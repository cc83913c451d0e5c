/*
 * Stand-in for the app's backend: the driver's status (DriverStatus) and the login analytics.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET motorista/{cpf}/status and POST motorista/{cpf}/analytics, answered from the driver's record:
 * its {@code status} (seed.json) and the sessions reported so far.
 */
final class StatusHandlers {
    /** Document image statuses, from worst to best; a kind with no status is INEXISTENTE. */
    static final List<String> ORDER = List.of("REPROVADO", "INEXISTENTE", "EM_ANALISE", "APROVADO");

    /** A driver's status record, as seed.json spells it under "status". */
    static final class Seed {
        /**
         * Image kind (Perfil = selfie, Cnh, Rg, ComprovanteEndereco, CertificadoPropriedadeVeiculo,
         * ComprovantePagamento, Outros, Veiculo) to APROVADO, EM_ANALISE or REPROVADO.
         */
        Map<String, String> documentos = new LinkedHashMap<>();
        /** The Lantelin card: status (null = no card), texto, validade (yyyy-MM-dd), foto. */
        JsonObject lantelin;
        String mensagemAlerta = "";
        String mensagemRetorno = "";
        String mensagemVigencia = "";
        double valorPagamentoReais;
    }

    private final State state;

    StatusHandlers(State state) {
        this.state = state;
    }

    /**
     * GET motorista/{cpf}/status?ddd&amp;telefone&amp;placaVeiculo: DriverStatus under the app's wire
     * names. The aggregates are worked out from the document statuses: personal images are the
     * selfie with the CNH (or the RG when there is no CNH), vehicle images the vehicle photo with
     * its certificate; the profile is ATIVO once the personal images are approved, INATIVO while
     * blocked, else PENDENTE. 404: unknown cpf.
     */
    void status(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) {
                call.driverNotFound();
                return;
            }
            Seed s = d.status != null ? d.status : new Seed();
            JsonObject card = s.lantelin != null ? s.lantelin.deepCopy() : new JsonObject();
            card.addProperty("cpf", d.cpf);
            card.addProperty("nome", d.profile.has("nome") ? d.profile.get("nome").getAsString() : "");
            if (!card.has("texto")) card.addProperty("texto", "");
            JsonObject out = new JsonObject();
            out.add("cartao", card);
            out.addProperty("imagemVeiculo", doc(s, "Veiculo"));
            for (String kind : List.of("CertificadoPropriedadeVeiculo", "Cnh", "Rg", "ComprovanteEndereco",
                    "ComprovantePagamento", "Outros", "Perfil")) {
                out.addProperty("statusImagem" + kind, doc(s, kind));
            }
            String identity = doc(s, "Cnh").equals("INEXISTENTE") ? doc(s, "Rg") : doc(s, "Cnh");
            String personal = worst(doc(s, "Perfil"), identity);
            out.addProperty("statusImagensPessoais", personal);
            out.addProperty("statusImagensVeiculo", worst(doc(s, "Veiculo"), doc(s, "CertificadoPropriedadeVeiculo")));
            boolean blocked = d.block != null && d.block.blocked;
            out.addProperty("mensagemPerfil", blocked ? "INATIVO" : personal.equals("APROVADO") ? "ATIVO" : "PENDENTE");
            out.addProperty("mensagemAlerta", s.mensagemAlerta);
            out.addProperty("mensagemRetorno", s.mensagemRetorno);
            out.addProperty("mensagemVigencia", s.mensagemVigencia);
            out.addProperty("valorPagamentoReais", s.valorPagamentoReais);
            call.json(200, out);
        }
    }

    /**
     * POST motorista/{cpf}/analytics with a DieboldLogin body (channel, ip, operation, session_id,
     * user_info_1, ...): the session is recorded, and the answer (DieboldLoginResponse) says whether
     * this driver may use the offline token: has_token unless blocked or without a card, score 100
     * less 50 for each such reason. 404: unknown cpf.
     */
    void analytics(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) {
                call.driverNotFound();
                return;
            }
            List<String> sessions = state.analyticsSessions.computeIfAbsent(d.cpf, k -> new ArrayList<>());
            sessions.add(String.valueOf(call.param("session_id")));
            JsonArray reasons = new JsonArray();
            if (d.block != null && d.block.blocked) reasons.add("driver_blocked");
            if (d.card == null) reasons.add("no_card");
            JsonArray tags = new JsonArray();
            tags.add("operation:" + call.param("operation"));
            tags.add("sessions:" + sessions.size());
            JsonObject out = new JsonObject();
            out.addProperty("has_token", reasons.size() == 0);
            out.addProperty("score", 100 - 50 * reasons.size());
            out.add("score_reason", reasons);
            out.add("tags", tags);
            call.json(200, out);
        }
    }

    private static String doc(Seed s, String kind) {
        String v = s.documentos.get(kind);
        return v == null ? "INEXISTENTE" : v;
    }

    private static String worst(String a, String b) {
        return ORDER.indexOf(a) <= ORDER.indexOf(b) ? a : b;
    }
}
