/*
 * Stand-in for the app's backend: what tests may read and change in its in-memory state.
 */
package standin;

import java.util.List;

/**
 * Test API of the stand-in, reached with {@code StandIn.state()}. Only JDK types cross it, so it
 * works from a Robolectric sandbox too. CPFs may be given with or without punctuation. Methods that
 * name an unknown driver throw IllegalArgumentException.
 */
public interface StandInState {

    /** Back to seed.json: drivers as seeded; tokens, codes, request log cleared; tokens accepted. */
    void reset();

    // --- the client_credentials token endpoint (the splash screen's first call) ---

    /** From now on the token endpoint answers this HTTP status (e.g. 500 or 503). */
    void refuseTokens(int httpStatus);

    /** The token endpoint issues tokens again. */
    void acceptTokens();

    // --- tokens ---

    /** The last client_credentials token issued, or null. */
    String lastAppToken();

    /** The last driver access token issued for this cpf (by login or refresh), or null. */
    String lastAccessToken(String cpf);

    /** The last refresh token issued for this cpf, or null. */
    String lastRefreshToken(String cpf);

    /** True when the token was issued here and is neither expired nor revoked. */
    boolean tokenValid(String token);

    /** Expires one token (of any kind). */
    void expireToken(String token);

    /** Expires every client_credentials token: middleware calls then get 401. */
    void expireAppTokens();

    /** Expires the access and refresh tokens of this driver. */
    void expireDriverTokens(String cpf);

    // --- drivers ---

    /** CPFs of the drivers, in seed order. */
    List<String> driverCpfs();

    /** The driver as JSON in the seed.json shape (password included), or null when unknown. */
    String driverJson(String cpf);

    /** Adds or replaces a driver given as JSON in the seed.json shape. */
    void putDriver(String driverJson);

    void removeDriver(String cpf);

    String password(String cpf);

    void setPassword(String cpf, String password);

    /** NONE (no app account yet: cannot log in), INCOMPLETE or COMPLETE. */
    String firstAccess(String cpf);

    void setFirstAccess(String cpf, String status);

    /** Creates or updates the driver's block record (status-bloqueio). */
    void setBlocked(String cpf, boolean blocked, String reason);

    /** Removes the block record: status-bloqueio then answers 404. */
    void removeBlockRecord(String cpf);

    // --- home ---

    /** The version check's rule: below minimum a forced update, below latest an optional one. */
    void setAppVersions(String latest, String minimum);

    // --- codes "sent" by SMS or e-mail (also printed to the log) ---

    /** The last code sent to this driver on channel "SMS" or "EMAIL" and not yet used, or null. */
    String lastCode(String cpf, String channel);

    /** Every message sent, oldest first, as printed to the log. */
    List<String> sentMessages();

    // --- registration: the processing queue (queue-status) ---

    /** From now on a registration sent by POST motorista is decided after this many polls (until reset). */
    void setRegistrationPolls(int polls);
    // --- positions (motorista/{cpf}/enviar-posicao) ---

    /** The positions this driver sent, "lat,lng", oldest first. */
    List<String> positions(String cpf);

    // --- traffic ---

    /** Requests served, oldest first: "METHOD host path?query -> status". */
    List<String> requests();

    /** A request header of the last request served on the middleware hosts (null when it had none). */
    String lastHeader(String name);

    // --- push (notificacao-push, on the push host) ---

    /** Sends the driver a notification now (HTML content); returns the push id that carries it. */
    String sendNotification(String cpf, String title, String html);

    /** Takes a notification back: the next syncs list its id among the removed ones. */
    void removeNotification(String cpf, String notificationId);

    /** Whether the driver has opened (GET notificacao-push/{id}) the notification with that push id. */
    boolean notificationRead(String cpf, String notificationId);

    /** The driver's push opt-in (PUT / DELETE notificacao-push). */
    boolean pushEnabled(String cpf);
}
