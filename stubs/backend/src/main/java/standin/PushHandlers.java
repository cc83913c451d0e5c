/*
 * Stand-in for the app's backend: the push inbox and the push opt-in, on the push host
 * (PushNotificationApiProvider's base, cloud.backend.example).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints under {middleware}/motorista/{cpf}/notificacao-push (PushNotificationApi). Each answer
 * is computed from the driver's {@link Inbox} in State. Times are UTC in the app's format
 * (yyyy-MM-dd'T'HH:mm:ss.SSS'Z', which NotificationsAdapter parses); the stand-in's clock never
 * gives the same instant twice, so "since the last sync" is exact.
 */
final class PushHandlers {
    static final DateTimeFormatter WIRE_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** One driver's push record, as seed.json spells it under "push". */
    static final class Inbox {
        String cpf;
        /** The opt-in that GET reads and PUT / DELETE set. */
        boolean enabled;
        List<Sent> notifications = new ArrayList<>();
        /** Removed notification ids and when they were removed. */
        Map<Long, String> removed = new LinkedHashMap<>();
    }

    /** A notification sent to the driver, under the app's Notification wire names. */
    static final class Sent {
        long id;
        /** The push service's id of the push that carried it (idNotificationOpenedArgs). */
        String notificationId;
        String titulo;
        /** HTML. */
        String conteudo;
        String enviadaEm;
        String expiraEm;
        String grupo = "";
        /** Set by GET notificacao-push/{id}. */
        boolean read;
    }

    private final State state;

    PushHandlers(State state) {
        this.state = state;
    }

    /** GET notificacao-push: true or false, the driver's opt-in. */
    void enabled(HttpCall call) throws IOException {
        if (!authorized(call)) return;
        synchronized (state) {
            Inbox inbox = inbox(call);
            if (inbox != null) call.json(200, new JsonPrimitive(inbox.enabled));
        }
    }

    /** PUT notificacao-push (subscribe) and DELETE notificacao-push (unsubscribe): 200, no body. */
    void subscribe(HttpCall call) throws IOException {
        if (!authorized(call)) return;
        synchronized (state) {
            Inbox inbox = inbox(call);
            if (inbox == null) return;
            inbox.enabled = "PUT".equals(call.method);
            call.text(200, "");
        }
    }

    /**
     * GET notificacao-push/sincronizar[?dataUltimoSync]: the notifications sent after that time
     * (all of them without it) less the removed ones, the ids removed after it, and the time of
     * this sync in ultimoSync.
     */
    void sync(HttpCall call) throws IOException {
        if (!authorized(call)) return;
        String since = call.param("dataUltimoSync");
        synchronized (state) {
            Inbox inbox = inbox(call);
            if (inbox == null) return;
            JsonArray sent = new JsonArray();
            for (Sent s : inbox.notifications) {
                if (!inbox.removed.containsKey(s.id) && after(s.enviadaEm, since)) sent.add(toWire(inbox, s));
            }
            JsonArray removedIds = new JsonArray();
            for (Map.Entry<Long, String> e : inbox.removed.entrySet()) {
                if (after(e.getValue(), since)) removedIds.add(e.getKey());
            }
            JsonObject out = new JsonObject();
            out.add("notificacoes", sent);
            out.add("idsNotificacoesRemovidos", removedIds);
            out.addProperty("ultimoSync", state.pushClock());
            out.addProperty("send_date", since == null ? "" : since);
            call.json(200, out);
        }
    }

    /** GET notificacao-push/{idNotificacao}: marks it read; 200, no body; 404 when unknown or removed. */
    void read(HttpCall call) throws IOException {
        if (!authorized(call)) return;
        synchronized (state) {
            Inbox inbox = inbox(call);
            if (inbox == null) return;
            Sent s = find(inbox, call.var("idNotificacao"));
            if (s == null) {
                call.error(404, "notification_not_found", "no such notification for this driver");
            } else {
                s.read = true;
                call.text(200, "");
            }
        }
    }

    static Sent find(Inbox inbox, String id) {
        for (Sent s : inbox.notifications) {
            if (String.valueOf(s.id).equals(id) && !inbox.removed.containsKey(s.id)) return s;
        }
        return null;
    }

    /** A new notification, sent now, with a fresh push id. */
    static Sent newSent(long id, String time, String title, String html) {
        Sent s = new Sent();
        s.id = id;
        s.notificationId = UUID.randomUUID().toString();
        s.titulo = title;
        s.conteudo = html;
        s.enviadaEm = time;
        return s;
    }

    private boolean authorized(HttpCall call) throws IOException {
        return Auth.appToken(call, state) && Auth.driverToken(call, state, call.var("cpf"));
    }

    /** The driver's inbox (made on first use for a known driver), or null after a 404. */
    private Inbox inbox(HttpCall call) throws IOException {
        Inbox inbox = state.inbox(call.var("cpf"));
        if (inbox == null) call.driverNotFound();
        return inbox;
    }

    private static boolean after(String time, String since) {
        return since == null || since.isEmpty() || (time != null && time.compareTo(since) > 0);
    }

    private static JsonObject toWire(Inbox inbox, Sent s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("titulo", s.titulo);
        o.addProperty("conteudo", s.conteudo);
        o.addProperty("notificationId", s.notificationId);
        o.addProperty("applicationName", "RoadCard");
        o.addProperty("expiraEm", s.expiraEm);
        o.addProperty("sent", s.enviadaEm);
        o.addProperty("grupo", s.grupo == null ? "" : s.grupo);
        JsonArray to = new JsonArray();
        to.add(inbox.cpf);
        o.add("destinatarios", to);
        o.addProperty("enviadaEm", s.enviadaEm);
        return o;
    }

    static String format(Instant instant) {
        return WIRE_TIME.format(instant);
    }
}
