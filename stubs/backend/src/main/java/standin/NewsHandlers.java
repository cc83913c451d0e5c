/*
 * Stand-in for the app's backend: news and tips, useful links and phones, and their images.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import javax.imageio.ImageIO;

/** noticias-dicas/... and links-telefones-uteis/...; answers come from seed.json's newsTips and usefulLinks. */
final class NewsHandlers {
    private final State state;

    NewsHandlers(State state) {
        this.state = state;
    }

    /**
     * GET noticias-dicas/{tipo}, tipo "news" or "tips": {"news": [...]} or {"tips": [...]}, the
     * seeded items of that type (without the stand-in's own "type" and "imageColor" fields).
     * 404: any other tipo.
     */
    void newsTips(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        String type = call.var("tipo");
        if (!type.equals("news") && !type.equals("tips")) {
            call.error(404, "not_found", "no such list: " + type);
            return;
        }
        JsonArray items = new JsonArray();
        synchronized (state) {
            for (JsonObject item : state.seed().newsTips) {
                if (!type.equals(item.get("type").getAsString())) continue;
                JsonObject copy = item.deepCopy();
                copy.remove("type");
                copy.remove("imageColor");
                items.add(copy);
            }
        }
        JsonObject body = new JsonObject();
        body.add(type, items);
        call.json(200, body);
    }

    /** GET noticias-dicas/{tipo}/{id}/download: the item's image (a PNG in its imageColor). 404: no such item. */
    void newsImage(HttpCall call) throws IOException {
        JsonObject found = null;
        synchronized (state) {
            for (JsonObject item : state.seed().newsTips) {
                if (item.get("type").getAsString().equals(call.var("tipo"))
                        && item.get("id").getAsString().equals(call.var("id"))) found = item;
            }
        }
        if (found == null) call.error(404, "not_found", "no such item");
        else png(call, found.get("imageColor").getAsString());
    }

    /** GET links-telefones-uteis: {"userfulLinksPhones": [...]}, the seeded entries (without "logoColor"). */
    void usefulLinks(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        JsonArray items = new JsonArray();
        synchronized (state) {
            for (JsonObject item : state.seed().usefulLinks) {
                JsonObject copy = item.deepCopy();
                copy.remove("logoColor");
                items.add(copy);
            }
        }
        JsonObject body = new JsonObject();
        body.add("userfulLinksPhones", items);
        call.json(200, body);
    }

    /** GET links-telefones-uteis/{id}/download: the entry's logo (a PNG in its logoColor). 404: no such entry. */
    void usefulLinkLogo(HttpCall call) throws IOException {
        String color = null;
        synchronized (state) {
            for (JsonObject item : state.seed().usefulLinks) {
                JsonElement id = item.get("id");
                if (id.getAsString().equals(call.var("id"))) color = item.get("logoColor").getAsString();
            }
        }
        if (color == null) call.error(404, "not_found", "no such entry");
        else png(call, color);
    }

    /** A 64x64 PNG of one colour ("#RRGGBB"). */
    private static void png(HttpCall call, String color) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        call.status = 200;
        call.beforeAnswer.run();
        call.exchange.getResponseHeaders().set("Content-Type", "image/png");
        call.exchange.sendResponseHeaders(200, out.size());
        try (OutputStream os = call.exchange.getResponseBody()) {
            out.writeTo(os);
        }
    }
}
