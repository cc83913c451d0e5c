/*
 * Stand-in for the app's backend: one driver record as the stand-in keeps it.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.Set;

/**
 * A driver, as seed.json spells it. {@code profile} holds the MidDriver fields under the app's wire
 * names (nome, email, telefones, veiculos, ...); the other fields are the backend's own.
 */
final class Driver {
    static final Set<String> FIRST_ACCESS = Set.of("NONE", "INCOMPLETE", "COMPLETE");

    String cpf;
    /** Null until the driver has created an app password. */
    String password;
    /** NONE: known to the backend, no app account; INCOMPLETE / COMPLETE: may log in. */
    String firstAccess = "NONE";
    boolean cadastroPamcard;
    /** Card number, digits only; null when the driver has no card. */
    String card;
    /** Deposit account; null when the driver has none. */
    Bank bank;
    /** Answer of motorista/{cpf}/status-bloqueio; null means no record (404). */
    Block block;
    /** The company CNPJ this CPF is linked to (motorista/{cpf}/vincular-cnpj); null when none. */
    String cnpj;
    JsonObject profile = new JsonObject();
    /** Login area: documents, Lantelin card and messages of motorista/{cpf}/status; null = none sent yet. */
    StatusHandlers.Seed status;
    /** Registration: the password a POST motorista sent, kept until the queue approves it. */
    String pendingPassword;
    /** Registration: the processing queue rejects this driver's registration (queue-status 412). */
    boolean rejectRegistration;

    static final class Bank {
        String agency;
        String account;
    }

    /** Wire names of DriverStatusBlockResponse. */
    static final class Block {
        @SerializedName("isBloqueado") boolean blocked;
        @SerializedName("dataBloqueio") String since;
        @SerializedName("dataDesbloqueio") String until;
        @SerializedName("motivoBloqueio") String reason;
    }

    boolean mayLogIn() {
        return !"NONE".equals(firstAccess) && password != null;
    }

    /** The MidDriver JSON the app reads: the profile plus the fields the backend derives. */
    JsonObject toMidDriver() {
        JsonObject out = profile.deepCopy();
        out.remove("senha");
        out.addProperty("cpf", cpf);
        out.addProperty("cadastroPamcard", cadastroPamcard);
        out.addProperty("isBlocked", block != null && block.blocked);
        out.addProperty("hasCard", card != null);
        out.addProperty("hasDepositAccount", bank != null);
        out.addProperty("last4digits", card == null ? "" : card.substring(Math.max(0, card.length() - 4)));
        return out;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }
}
