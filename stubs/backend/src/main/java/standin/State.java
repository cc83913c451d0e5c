/*
 * Stand-in for the app's backend: its whole in-memory state, seeded from seed.json.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Drivers, OAuth clients, issued tokens, sent codes and the request log. Handlers work on it inside
 * {@code synchronized (state)}; the public methods are the tests' {@link StandInState}.
 */
public final class State implements StandInState {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int REQUEST_LOG_SIZE = 1000;

    /** What seed.json holds besides the drivers. */
    static final class Seed {
        Lifetimes tokenLifetimes = new Lifetimes();
        List<Client> clients = new ArrayList<>();
        List<Driver> drivers = new ArrayList<>();
        List<com.google.gson.JsonObject> addresses = new ArrayList<>();
        // first access and links: companies by CNPJ, Facebook stand-in profiles
        List<com.google.gson.JsonObject> companies = new ArrayList<>();
        List<com.google.gson.JsonObject> facebookProfiles = new ArrayList<>();
        // home: the home's banners and the app version rule
        List<com.google.gson.JsonObject> banners = new ArrayList<>();
        com.google.gson.JsonObject appVersion;
        // finance (cards, balances, transactions): seed.json "finance", by driver cpf
        Map<String, com.google.gson.JsonObject> finance = new LinkedHashMap<>();
        // registration (documents, insurers, processing queue)
        com.google.gson.JsonArray insurers = new com.google.gson.JsonArray();
        String paymentTutorial = "";
        com.google.gson.JsonObject ocr = new com.google.gson.JsonObject();
        int registrationPolls = 2;
        // news and tips, useful links, the partner gas stations
        List<com.google.gson.JsonObject> newsTips = new ArrayList<>();
        List<com.google.gson.JsonObject> usefulLinks = new ArrayList<>();
        List<com.google.gson.JsonObject> networkStations = new ArrayList<>();
    }

    static final class Lifetimes {
        int appSeconds = 3600;
        int accessSeconds = 1800;
        int refreshSeconds = 604800;
    }

    static final class Client {
        String clientId;
        String clientSecret;
        List<String> scopes = new ArrayList<>();
    }

    enum Kind { APP, ACCESS, REFRESH }

    static final class Token {
        final String value;
        final Kind kind;
        /** clientId for APP tokens, the driver's cpf otherwise. */
        final String subject;
        final String scope;
        final int lifetimeSeconds;
        long expiresAt;

        Token(String value, Kind kind, String subject, String scope, int lifetimeSeconds) {
            this.value = value;
            this.kind = kind;
            this.subject = subject;
            this.scope = scope;
            this.lifetimeSeconds = lifetimeSeconds;
            this.expiresAt = System.currentTimeMillis() + lifetimeSeconds * 1000L;
        }

        boolean live() {
            return System.currentTimeMillis() < expiresAt;
        }
    }

    private final String seedJson;
    private final SecureRandom random = new SecureRandom();
    private Seed seed;
    private final Map<String, Driver> drivers = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new LinkedHashMap<>();
    final Outbox outbox = new Outbox();
    private final List<String> requests = new ArrayList<>();
    private Map<String, List<String>> lastHeaders = Map.of();
    private Integer tokenRefusal;
    // login area: the session ids each driver reported to motorista/{cpf}/analytics
    final Map<String, List<String>> analyticsSessions = new LinkedHashMap<>();
    // ---- sms/password: failed rounds of security answers per cpf (forgotten password)
    private final Map<String, Integer> questionAttempts = new java.util.HashMap<>();

    synchronized int questionAttempts(String cpf) {
        return questionAttempts.getOrDefault(cpf, 0);
    }

    synchronized void setQuestionAttempts(String cpf, int attempts) {
        questionAttempts.put(cpf, attempts);
    }
    // ---- end sms/password
    // registration: cpf -> polls of queue-status left before the answer
    private final Map<String, Integer> queue = new LinkedHashMap<>();
    // positions sent by each driver, "lat,lng", oldest first
    private final Map<String, List<String>> positions = new LinkedHashMap<>();

    State(String seedJson) {
        this.seedJson = seedJson;
        reset();
    }

    /** Reads -Dstandin.seed, or else the classpath resource standin/seed.json. */
    static State load() throws IOException {
        String file = System.getProperty("standin.seed");
        if (file != null) return new State(Files.readString(Paths.get(file)));
        try (InputStream in = StandIn.class.getResourceAsStream("/standin/seed.json")) {
            if (in == null) throw new IOException("standin/seed.json is not on the classpath");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new State(out.toString(StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ for the handlers

    synchronized Integer tokenRefusal() {
        return tokenRefusal;
    }

    synchronized Lifetimes lifetimes() {
        return seed.tokenLifetimes;
    }

    synchronized Client client(String clientId) {
        for (Client c : seed.clients) {
            if (c.clientId != null && c.clientId.equals(clientId)) return c;
        }
        return null;
    }

    /** The seeded address of a CEP (8 digits), or null. */
    synchronized com.google.gson.JsonObject address(String cep) {
        for (com.google.gson.JsonObject a : seed.addresses) {
            if (Driver.digits(a.get("cep").getAsString()).equals(cep)) return a;
        }
        return null;
    }

    // first access and links

    /** The seeded company of a CNPJ (digits or masked), or null. */
    synchronized com.google.gson.JsonObject company(String cnpj) {
        for (com.google.gson.JsonObject c : seed.companies) {
            if (c.get("cnpj").getAsString().equals(Driver.digits(cnpj))) return c;
        }
        return null;
    }

    /** The driver whose CPF is linked to this CNPJ, or null. */
    synchronized Driver linkedDriver(String cnpj) {
        for (Driver d : drivers.values()) {
            if (Driver.digits(cnpj).equals(d.cnpj)) return d;
        }
        return null;
    }

    /** The seeded Facebook stand-in profile with this user id, or null. */
    synchronized com.google.gson.JsonObject facebookProfile(String userId) {
        for (com.google.gson.JsonObject p : seed.facebookProfiles) {
            if (p.get("id").getAsString().equals(userId)) return p;
        }
        return null;
    }

    // home: banners and the version rule, as seeded (a test may move the versions)
    synchronized List<com.google.gson.JsonObject> banners() {
        return seed.banners;
    }

    synchronized com.google.gson.JsonObject appVersion() {
        return seed.appVersion;
    }

    @Override
    public synchronized void setAppVersions(String latest, String minimum) {
        seed.appVersion.addProperty("latest", latest);
        seed.appVersion.addProperty("minimum", minimum);
    }

    // finance: the driver's seeded cards, balances and transactions (FinanceHandlers), or null
    synchronized com.google.gson.JsonObject finance(String cpf) {
        return seed.finance.get(Driver.digits(cpf));
    }

    // registration
    synchronized com.google.gson.JsonArray insurers() {
        return seed.insurers;
    }

    synchronized String paymentTutorial() {
        return seed.paymentTutorial;
    }

    /** The document an OCR of this kind (rg, cnh, crlv) reads, or null. */
    synchronized com.google.gson.JsonObject ocr(String kind) {
        return seed.ocr.has(kind) ? seed.ocr.getAsJsonObject(kind).deepCopy() : null;
    }

    @Override
    public synchronized void setRegistrationPolls(int polls) {
        seed.registrationPolls = polls;
    }

    synchronized void enqueue(String cpf) {
        queue.put(cpf, seed.registrationPolls);
    }

    /** Counts one poll: the polls left before the answer (0 = answer now), or null when nothing is queued. */
    synchronized Integer poll(String cpf) {
        Integer left = queue.get(cpf);
        if (left != null && left > 0) queue.put(cpf, left - 1);
        return left;
    }

    synchronized Driver driver(String cpf) {
        return drivers.get(Driver.digits(cpf));
    }

    synchronized Token issue(Kind kind, String subject, String scope, int lifetimeSeconds) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String value = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        Token t = new Token(value, kind, subject, scope, lifetimeSeconds);
        tokens.put(value, t);
        return t;
    }

    /** The token if it was issued as this kind and is still live, else null. */
    synchronized Token live(String value, Kind kind) {
        Token t = value == null ? null : tokens.get(value);
        return t != null && t.kind == kind && t.live() ? t : null;
    }

    synchronized void logHeaders(Map<String, List<String>> headers) {
        lastHeaders = headers;
    }

    synchronized void logRequest(String line) {
        if (requests.size() == REQUEST_LOG_SIZE) requests.remove(0);
        requests.add(line);
    }

    // ------------------------------------------------------------------ StandInState

    @Override
    public synchronized void reset() {
        seed = GSON.fromJson(seedJson, Seed.class);
        drivers.clear();
        for (Driver d : seed.drivers) add(d);
        tokens.clear();
        outbox.clear();
        requests.clear();
        lastHeaders = Map.of();
        tokenRefusal = null;
        analyticsSessions.clear();
        resetPush();
        questionAttempts.clear();
        queue.clear();
        positions.clear();
    }

    @Override
    public synchronized void refuseTokens(int httpStatus) {
        tokenRefusal = httpStatus;
    }

    @Override
    public synchronized void acceptTokens() {
        tokenRefusal = null;
    }

    @Override
    public synchronized String lastAppToken() {
        return last(Kind.APP, null);
    }

    @Override
    public synchronized String lastAccessToken(String cpf) {
        return last(Kind.ACCESS, Driver.digits(cpf));
    }

    @Override
    public synchronized String lastRefreshToken(String cpf) {
        return last(Kind.REFRESH, Driver.digits(cpf));
    }

    @Override
    public synchronized boolean tokenValid(String token) {
        Token t = tokens.get(token);
        return t != null && t.live();
    }

    @Override
    public synchronized void expireToken(String token) {
        Token t = tokens.get(token);
        if (t != null) t.expiresAt = 0;
    }

    @Override
    public synchronized void expireAppTokens() {
        for (Token t : tokens.values()) if (t.kind == Kind.APP) t.expiresAt = 0;
    }

    @Override
    public synchronized void expireDriverTokens(String cpf) {
        String digits = Driver.digits(cpf);
        for (Token t : tokens.values()) if (t.kind != Kind.APP && t.subject.equals(digits)) t.expiresAt = 0;
    }

    @Override
    public synchronized List<String> driverCpfs() {
        return new ArrayList<>(drivers.keySet());
    }

    @Override
    public synchronized String driverJson(String cpf) {
        Driver d = driver(cpf);
        return d == null ? null : GSON.toJson(d);
    }

    @Override
    public synchronized void putDriver(String driverJson) {
        add(GSON.fromJson(driverJson, Driver.class));
    }

    @Override
    public synchronized void removeDriver(String cpf) {
        drivers.remove(known(cpf).cpf);
    }

    @Override
    public synchronized String password(String cpf) {
        return known(cpf).password;
    }

    @Override
    public synchronized void setPassword(String cpf, String password) {
        known(cpf).password = password;
    }

    @Override
    public synchronized String firstAccess(String cpf) {
        return known(cpf).firstAccess;
    }

    @Override
    public synchronized void setFirstAccess(String cpf, String status) {
        if (!Driver.FIRST_ACCESS.contains(status)) throw new IllegalArgumentException("first access: " + status);
        known(cpf).firstAccess = status;
    }

    @Override
    public synchronized void setBlocked(String cpf, boolean blocked, String reason) {
        Driver d = known(cpf);
        if (d.block == null) d.block = new Driver.Block();
        String now = LocalDateTime.now().withNano(0).toString();
        d.block.blocked = blocked;
        d.block.reason = blocked ? reason : null;
        if (blocked) {
            d.block.since = now;
            d.block.until = null;
        } else {
            d.block.until = now;
        }
    }

    @Override
    public synchronized void removeBlockRecord(String cpf) {
        known(cpf).block = null;
    }

    @Override
    public synchronized String lastCode(String cpf, String channel) {
        return outbox.last(Driver.digits(cpf), channel);
    }

    @Override
    public synchronized List<String> sentMessages() {
        return outbox.sent();
    }

    @Override
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ------------------------------------------------------------------ push (notif): inboxes, opt-in, clock

    private final Map<String, PushHandlers.Inbox> inboxes = new LinkedHashMap<>();
    private long pushIds;
    private long pushLastMillis;

    /** seed.json's "push" key. */
    private static final class PushSeed {
        List<PushHandlers.Inbox> push = new ArrayList<>();
    }

    private void resetPush() {
        inboxes.clear();
        pushIds = 0;
        PushSeed pushSeed = GSON.fromJson(seedJson, PushSeed.class);
        for (PushHandlers.Inbox inbox : pushSeed.push) {
            inbox.cpf = Driver.digits(inbox.cpf);
            for (PushHandlers.Sent s : inbox.notifications) s.id = ++pushIds;
            inboxes.put(inbox.cpf, inbox);
        }
    }

    /** Now, in the push wire format; never the same instant twice. */
    synchronized String pushClock() {
        pushLastMillis = Math.max(System.currentTimeMillis(), pushLastMillis + 1);
        return PushHandlers.format(java.time.Instant.ofEpochMilli(pushLastMillis));
    }

    /** The driver's push inbox (an empty one, opted out, for a driver the seed does not list), or null. */
    synchronized PushHandlers.Inbox inbox(String cpf) {
        Driver d = driver(cpf);
        if (d == null) return null;
        return inboxes.computeIfAbsent(d.cpf, k -> {
            PushHandlers.Inbox inbox = new PushHandlers.Inbox();
            inbox.cpf = k;
            return inbox;
        });
    }

    @Override
    public synchronized String sendNotification(String cpf, String title, String html) {
        PushHandlers.Sent s = PushHandlers.newSent(++pushIds, pushClock(), title, html);
        inbox(known(cpf).cpf).notifications.add(s);
        return s.notificationId;
    }

    @Override
    public synchronized void removeNotification(String cpf, String notificationId) {
        PushHandlers.Inbox inbox = inbox(known(cpf).cpf);
        for (PushHandlers.Sent s : inbox.notifications) {
            if (s.notificationId.equals(notificationId)) {
                inbox.removed.put(s.id, pushClock());
                return;
            }
        }
        throw new IllegalArgumentException("no notification " + notificationId + " for " + cpf);
    }

    @Override
    public synchronized boolean notificationRead(String cpf, String notificationId) {
        for (PushHandlers.Sent s : inbox(known(cpf).cpf).notifications) {
            if (s.notificationId.equals(notificationId)) return s.read;
        }
        throw new IllegalArgumentException("no notification " + notificationId + " for " + cpf);
    }

    @Override
    public synchronized boolean pushEnabled(String cpf) {
        return inbox(known(cpf).cpf).enabled;
    }

    // news, links, map, position
    synchronized Seed seed() {
        return seed;
    }

    synchronized void addPosition(String cpf, String latLng) {
        positions.computeIfAbsent(Driver.digits(cpf), k -> new ArrayList<>()).add(latLng);
    }

    @Override
    public synchronized List<String> positions(String cpf) {
        return new ArrayList<>(positions.getOrDefault(Driver.digits(cpf), List.of()));
    }

    // ------------------------------------------------------------------ helpers

    @Override
    public synchronized String lastHeader(String name) {
        for (Map.Entry<String, List<String>> e : lastHeaders.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    private void add(Driver d) {
        if (d == null || Driver.digits(d.cpf).isEmpty()) throw new IllegalArgumentException("driver without cpf");
        if (!Driver.FIRST_ACCESS.contains(d.firstAccess)) {
            throw new IllegalArgumentException("first access of " + d.cpf + ": " + d.firstAccess);
        }
        d.cpf = Driver.digits(d.cpf);
        if (d.card != null) d.card = Driver.digits(d.card);
        if (d.profile == null) d.profile = new com.google.gson.JsonObject();
        drivers.put(d.cpf, d);
    }

    private Driver known(String cpf) {
        Driver d = driver(cpf);
        if (d == null) throw new IllegalArgumentException("no driver with cpf " + cpf);
        return d;
    }

    private String last(Kind kind, String subject) {
        String found = null;
        for (Token t : tokens.values()) {
            if (t.kind == kind && (subject == null || t.subject.equals(subject))) found = t.value;
        }
        return found;
    }
}
