/*
 * Stand-in for the app's backend: codes it would send by SMS or e-mail, printed to its log.
 */
package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing leaves the machine: a "sent" code is kept here (one live code per driver and channel) and
 * printed to System.out. Used under the State lock.
 */
final class Outbox {
    static final String SMS = "SMS";
    static final String EMAIL = "EMAIL";
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> live = new HashMap<>();
    private final List<String> sent = new ArrayList<>();
    private final Map<String, Long> verifiedAt = new HashMap<>();

    private static final class Code {
        final String value;
        final long expiresAt;

        Code(String value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    /** Makes a 4-digit code (the PIN screens take 4) for this driver and channel, replaces the previous one, logs it. */
    String send(String cpf, String channel, String destination) {
        String code = String.format("%04d", random.nextInt(10_000));
        live.put(cpf + "/" + channel, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        String message = channel + " to " + destination + " (cpf " + cpf + "): code " + code;
        sent.add(message);
        StandIn.log(message);
        return code;
    }

    /** True once for the right, unexpired code; the code is then used up. */
    boolean verify(String cpf, String channel, String code) {
        Code c = live.get(cpf + "/" + channel);
        boolean ok = c != null && c.value.equals(code) && System.currentTimeMillis() < c.expiresAt;
        if (ok) {
            live.remove(cpf + "/" + channel);
            verifiedAt.put(cpf, System.currentTimeMillis());
        }
        return ok;
    }

    /** True once after a code of this driver was verified (within a code's lifetime): the forgotten-password reset. */
    boolean takeVerified(String cpf) {
        Long at = verifiedAt.remove(cpf);
        return at != null && System.currentTimeMillis() - at < CODE_LIFETIME_MS;
    }

    String last(String cpf, String channel) {
        Code c = live.get(cpf + "/" + channel);
        return c == null ? null : c.value;
    }

    List<String> sent() {
        return new ArrayList<>(sent);
    }

    void clear() {
        live.clear();
        sent.clear();
        verifiedAt.clear();
    }
}
