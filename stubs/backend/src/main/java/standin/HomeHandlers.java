/*
 * Stand-in for the app's backend: the home's banners (with their images) and the app version check.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** banner/sincronizar, banner/{id}/download and motorista/{cpf}/enviar-versao, from seed.json. */
final class HomeHandlers {
    private final State state;

    HomeHandlers(State state) {
        this.state = state;
    }

    /**
     * GET banner/sincronizar?cpf[&amp;dataUltimoSync]: {"banners", "dateUltimoSync" (now)}. With
     * dataUltimoSync, the banners only when one of them changed after it (else an empty list: nothing
     * new). 404: unknown cpf.
     */
    void syncBanners(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        String since = call.param("dataUltimoSync");
        synchronized (state) {
            if (state.driver(call.param("cpf")) == null) {
                call.driverNotFound();
                return;
            }
            boolean changed = since == null || since.isEmpty();
            for (JsonObject b : state.banners()) {
                if (b.has("updatedAt") && b.get("updatedAt").getAsString().compareTo(since == null ? "" : since) > 0) changed = true;
            }
            JsonArray banners = new JsonArray();
            if (changed) for (JsonObject b : state.banners()) banners.add(b);
            JsonObject out = new JsonObject();
            out.add("banners", banners);
            out.addProperty("dateUltimoSync", LocalDateTime.now().withNano(0).toString());
            call.json(200, out);
        }
    }

    /** GET banner/{id}/download: the banner's image, a PNG of its seeded colour. 404: unknown id. */
    void bannerImage(HttpCall call) throws IOException {
        String color = null;
        synchronized (state) {
            for (JsonObject b : state.banners()) {
                if (b.get("id").getAsString().equals(call.var("id"))) color = b.get("color").getAsString();
            }
        }
        if (color == null) call.error(404, "banner_not_found", "no banner with this id");
        else call.bytes(200, "image/png", png(64, 24, Integer.parseInt(color.substring(1), 16)));
    }

    /**
     * GET motorista/{cpf}/enviar-versao?version: below the minimum version a forced update
     * (messageLock "S"), below the latest an optional one ("N"); 204 when the version is current.
     */
    void sendVersion(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        String version = call.param("version");
        synchronized (state) {
            JsonObject rule = state.appVersion();
            String lock = older(version, rule.get("minimum").getAsString()) ? "S"
                    : older(version, rule.get("latest").getAsString()) ? "N" : null;
            if (lock == null) {
                call.text(204, "");
                return;
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", rule.get("id").getAsLong());
            out.addProperty("title", rule.get("title").getAsString());
            out.addProperty("content", rule.get(lock.equals("S") ? "contentForced" : "content").getAsString());
            out.addProperty("messageLock", lock);
            call.json(200, out);
        }
    }

    /** Whether dotted version a is below b (2.1.9 &lt; 2.1.10). */
    static boolean older(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    /** A width x height PNG of one RGB colour. */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
