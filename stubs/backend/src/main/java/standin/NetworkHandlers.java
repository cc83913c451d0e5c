/*
 * Stand-in for the app's backend and for the Google Places web API (maps.googleapis.com, a
 * service of others): the partner network of gas stations, the places around a point, and the
 * driver positions the app sends every 30 minutes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * rede-postos and motorista/{cpf}/enviar-posicao (backend, state and seed.json's networkStations)
 * and place/nearbysearch/json, place/details/json (Places, from the data file standin/places.json).
 */
final class NetworkHandlers {
    /** Places answers 20 results a page, as the real service does. */
    private static final int PAGE = 20;

    private final State state;
    private final List<JsonObject> places = new ArrayList<>();

    NetworkHandlers(State state) {
        this.state = state;
        try (InputStream in = NetworkHandlers.class.getResourceAsStream("/standin/places.json")) {
            JsonObject file = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (var e : file.getAsJsonArray("places")) places.add(e.getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("standin/places.json", e);
        }
    }

    /**
     * POST rede-postos {"lat", "lng", "distancia" (metres)}: {"station": [...]}, the seeded partner
     * stations within that distance, nearest first. 400: no lat or lng.
     */
    void networkStations(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        Double lat = number(call.param("lat"));
        Double lng = number(call.param("lng"));
        Double radius = number(call.param("distancia"));
        if (lat == null || lng == null) {
            call.error(400, "invalid_request", "lat and lng are required");
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonObject s : state.seed().networkStations) {
                if (radius == null || metres(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble()) <= radius) {
                    found.add(s.deepCopy());
                }
            }
        }
        found.sort(Comparator.comparingDouble(s -> metres(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble())));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject body = new JsonObject();
        body.add("station", list);
        call.json(200, body);
    }

    /**
     * GET motorista/{cpf}/enviar-posicao?lat&lng: keeps the position (State.positions). A background
     * call every 30 minutes that outlives the driver's session, so the app token and a known cpf are
     * enough. 200 with no body; 400: no lat or lng; 404: unknown cpf.
     */
    void sendPosition(HttpCall call) throws IOException {
        String cpf = call.var("cpf");
        if (!Auth.appToken(call, state)) return;
        Double lat = number(call.param("lat"));
        Double lng = number(call.param("lng"));
        synchronized (state) {
            if (state.driver(cpf) == null) {
                call.driverNotFound();
            } else if (lat == null || lng == null) {
                call.error(400, "invalid_request", "lat and lng are required");
            } else {
                state.addPosition(cpf, lat + "," + lng);
                call.text(200, "");
            }
        }
    }

    /**
     * GET maps/api/place/nearbysearch/json?location=lat,lng&radius&type[&name][&pagetoken]&key:
     * the places of that type within radius metres (name: a case-insensitive part of the name),
     * nearest first, 20 a page with next_page_token. Status as the service gives it: OK,
     * ZERO_RESULTS, INVALID_REQUEST, REQUEST_DENIED (no key).
     */
    void nearbySearch(HttpCall call) throws IOException {
        JsonObject body = new JsonObject();
        body.add("results", new JsonArray());
        String[] location = call.param("location") == null ? new String[0] : call.param("location").split(",");
        Double radius = number(call.param("radius"));
        if (call.param("key") == null || call.param("key").isEmpty()) {
            body.addProperty("status", "REQUEST_DENIED");
        } else if (location.length != 2 || number(location[0]) == null || number(location[1]) == null || radius == null) {
            body.addProperty("status", "INVALID_REQUEST");
        } else {
            double lat = number(location[0]);
            double lng = number(location[1]);
            String type = call.param("type");
            String name = call.param("name") == null ? "" : call.param("name").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : places) {
                if (type != null && !p.getAsJsonArray("types").toString().contains("\"" + type + "\"")) continue;
                if (!p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)) continue;
                if (metres(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble()) <= radius) found.add(p);
            }
            found.sort(Comparator.comparingDouble(p -> metres(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble())));
            int from = call.param("pagetoken") == null ? 0 : Integer.parseInt(call.param("pagetoken").substring(4));
            for (JsonObject p : found.subList(Math.min(from, found.size()), Math.min(from + PAGE, found.size()))) {
                JsonObject r = new JsonObject();
                r.addProperty("place_id", p.get("place_id").getAsString());
                r.addProperty("name", p.get("name").getAsString());
                r.addProperty("vicinity", p.get("vicinity").getAsString());
                r.add("types", p.get("types"));
                r.add("geometry", geometry(p));
                body.getAsJsonArray("results").add(r);
            }
            if (from + PAGE < found.size()) body.addProperty("next_page_token", "page" + (from + PAGE));
            body.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        }
        call.json(200, body);
    }

    /**
     * GET maps/api/place/details/json?placeid&key: {"result": {place_id, name, vicinity,
     * formatted_phone_number, url, geometry}, "status": "OK"}, or status NOT_FOUND / REQUEST_DENIED.
     */
    void placeDetails(HttpCall call) throws IOException {
        JsonObject body = new JsonObject();
        JsonObject place = null;
        for (JsonObject p : places) if (p.get("place_id").getAsString().equals(call.param("placeid"))) place = p;
        if (call.param("key") == null || call.param("key").isEmpty()) {
            body.addProperty("status", "REQUEST_DENIED");
        } else if (place == null) {
            body.addProperty("status", "NOT_FOUND");
        } else {
            JsonObject r = new JsonObject();
            for (String field : new String[] {"place_id", "name", "vicinity", "url"}) r.add(field, place.get(field));
            if (place.has("phone")) r.add("formatted_phone_number", place.get("phone"));
            r.add("geometry", geometry(place));
            body.add("result", r);
            body.addProperty("status", "OK");
        }
        call.json(200, body);
    }

    private static JsonObject geometry(JsonObject place) {
        JsonObject location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        return geometry;
    }

    private static Double number(String text) {
        try {
            return text == null ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
