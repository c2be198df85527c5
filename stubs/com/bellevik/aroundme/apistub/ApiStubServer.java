/*
 * Stands in for the business-search web API (businesses/search, businesses/{id},
 * businesses/{id}/reviews, events), which can't be had here. Serves those calls on the loopback
 * address from a JSON data file: {"businesses": [...], "events": [...]}. Each business holds the
 * API's fields plus "attributes" (names the attributes filter matches), "photos" and "reviews".
 * Image URLs in the data that start with "images/" are served by this server as solid-colour
 * placeholder PNGs. Run: java ... com.bellevik.aroundme.apistub.ApiStubServer [port] [data file]
 */
package com.bellevik.aroundme.apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ApiStubServer {

    public static final int DEFAULT_PORT = 8089;

    // Radius when a search names none, and the one events are searched within.
    private static final int DEFAULT_RADIUS_METERS = 40000;

    private static final Pattern LAT_LNG =
            Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*");

    private final JsonArray businesses;
    private final JsonArray events;

    private ApiStubServer(JsonObject data) {
        businesses = data.getAsJsonArray("businesses");
        events = data.getAsJsonArray("events");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        InputStream data = args.length > 1
                ? Files.newInputStream(Paths.get(args[1]))
                : ApiStubServer.class.getResourceAsStream("data.json");
        start(port, data);
        System.out.println("API stand-in serving on http://localhost:" + port + "/");
    }

    /**
     * Starts serving the given data (read and closed here). Stop it with stop(0).
     */
    public static HttpServer start(int port, InputStream data) throws IOException {
        JsonObject json;
        try (InputStreamReader reader = new InputStreamReader(data, StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        ApiStubServer stub = new ApiStubServer(json);
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                stub.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String[] parts = path.substring(1).split("/");

        if (parts.length == 2 && parts[0].equals("images")) {
            sendPng(exchange, parts[1]);
        } else if (path.equals("/businesses/search")) {
            sendJson(exchange, 200, searchBusinesses(query));
        } else if (parts.length == 2 && parts[0].equals("businesses")) {
            JsonObject business = findBusiness(parts[1]);
            if (business == null) {
                sendBusinessNotFound(exchange);
                return;
            }
            JsonObject result = business.deepCopy();
            result.remove("reviews");
            result.remove("attributes");
            sendJson(exchange, 200, result);
        } else if (parts.length == 3 && parts[0].equals("businesses")
                && parts[2].equals("reviews")) {
            JsonObject business = findBusiness(parts[1]);
            if (business == null) {
                sendBusinessNotFound(exchange);
                return;
            }
            JsonArray reviews = business.has("reviews")
                    ? business.getAsJsonArray("reviews") : new JsonArray();
            JsonObject result = new JsonObject();
            result.add("reviews", reviews);
            result.addProperty("total", reviews.size());
            sendJson(exchange, 200, result);
        } else if (path.equals("/events")) {
            sendJson(exchange, 200, searchEvents(query));
        } else {
            sendJson(exchange, 404, error("NOT_FOUND", "No such path: " + path));
        }
    }

    private JsonObject searchBusinesses(Map<String, String> query) {
        String term = query.getOrDefault("term", "").trim().toLowerCase(Locale.ROOT);
        String location = query.getOrDefault("location", "");
        double[] latLng = parseLatLng(location);
        int radius = query.containsKey("radius")
                ? Integer.parseInt(query.get("radius")) : DEFAULT_RADIUS_METERS;
        List<String> prices = splitList(query.get("price"));
        List<String> attributes = splitList(query.get("attributes"));

        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : businesses) {
            JsonObject business = element.getAsJsonObject();
            if (!term.isEmpty() && !matchesTerm(business, term)) {
                continue;
            }
            Double distance = null;
            if (latLng != null) {
                JsonObject coordinates = business.getAsJsonObject("coordinates");
                distance = distanceMeters(latLng[0], latLng[1],
                        coordinates.get("latitude").getAsDouble(),
                        coordinates.get("longitude").getAsDouble());
                if (distance > radius) {
                    continue;
                }
            } else if (!cityMatches(location, business.getAsJsonObject("location"))) {
                continue;
            }
            // "1,2" asks for "$" or "$$".
            if (!prices.isEmpty() && (!business.has("price")
                    || !prices.contains(String.valueOf(business.get("price").getAsString().length())))) {
                continue;
            }
            if (!attributes.isEmpty() && !hasAll(business, attributes)) {
                continue;
            }
            JsonObject result = business.deepCopy();
            result.remove("reviews");
            result.remove("photos");
            result.remove("attributes");
            if (distance != null) {
                result.addProperty("distance", distance);
            }
            found.add(result);
        }

        // best_match keeps the data order; the sort is stable, so ties keep it too.
        String sortBy = query.getOrDefault("sort_by", "best_match");
        if (sortBy.equals("rating") || sortBy.equals("review_count")) {
            found.sort((first, second) -> Double.compare(number(second, sortBy),
                    number(first, sortBy)));
        } else if (sortBy.equals("distance")) {
            found.sort((first, second) -> Double.compare(number(first, "distance"),
                    number(second, "distance")));
        }

        JsonArray results = new JsonArray();
        found.forEach(results::add);
        JsonObject response = new JsonObject();
        response.add("businesses", results);
        response.addProperty("total", results.size());
        return response;
    }

    private JsonObject searchEvents(Map<String, String> query) {
        String location = query.getOrDefault("location", "");
        double[] latLng = parseLatLng(location);
        JsonArray results = new JsonArray();
        // Canceled events are sent too, as the API does; the app drops them.
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            boolean near = latLng != null
                    ? distanceMeters(latLng[0], latLng[1], event.get("latitude").getAsDouble(),
                    event.get("longitude").getAsDouble()) <= DEFAULT_RADIUS_METERS
                    : cityMatches(location, event.getAsJsonObject("location"));
            if (near) {
                results.add(event);
            }
        }
        JsonObject response = new JsonObject();
        response.add("events", results);
        response.addProperty("total", results.size());
        return response;
    }

    private JsonObject findBusiness(String id) {
        for (JsonElement element : businesses) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean matchesTerm(JsonObject business, String term) {
        if (business.get("name").getAsString().toLowerCase(Locale.ROOT).contains(term)) {
            return true;
        }
        if (business.has("categories")) {
            for (JsonElement element : business.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject();
                for (String key : new String[]{"title", "alias"}) {
                    if (category.has(key) && category.get(key).getAsString()
                            .toLowerCase(Locale.ROOT).contains(term)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // A typed address finds what lies in a city it names.
    private static boolean cityMatches(String address, JsonObject location) {
        return location != null && location.has("city") && address.toLowerCase(Locale.ROOT)
                .contains(location.get("city").getAsString().toLowerCase(Locale.ROOT));
    }

    private static boolean hasAll(JsonObject business, List<String> attributes) {
        if (!business.has("attributes")) {
            return false;
        }
        List<String> held = new ArrayList<>();
        for (JsonElement element : business.getAsJsonArray("attributes")) {
            held.add(element.getAsString());
        }
        return held.containsAll(attributes);
    }

    private static double number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsDouble() : 0;
    }

    private static double[] parseLatLng(String location) {
        Matcher matcher = LAT_LNG.matcher(location);
        if (!matcher.matches()) {
            return null;
        }
        return new double[]{Double.parseDouble(matcher.group(1)),
                Double.parseDouble(matcher.group(2))};
    }

    // Haversine distance on a sphere of the earth's mean radius.
    private static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371008.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static List<String> splitList(String value) {
        if (value == null || value.trim().isEmpty()) {
            return new ArrayList<>();
        }
        List<String> items = new ArrayList<>();
        for (String item : value.split(",")) {
            items.add(item.trim());
        }
        return items;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static JsonObject error(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    private static void sendBusinessNotFound(HttpExchange exchange) throws IOException {
        sendJson(exchange, 404, error("BUSINESS_NOT_FOUND",
                "The requested business could not be found."));
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body)
            throws IOException {
        // Relative image paths become URLs of this server, under the host the client asked.
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "localhost:" + exchange.getLocalAddress().getPort();
        }
        JsonElement rewritten = rewriteImages(body, "http://" + host + "/");
        byte[] bytes = new Gson().toJson(rewritten).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, bytes);
    }

    private static JsonElement rewriteImages(JsonElement element, String base) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), rewriteImages(entry.getValue(), base));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(rewriteImages(item, base));
            }
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("images/")) {
            return new JsonPrimitive(base + element.getAsString());
        }
        return element;
    }

    // A small image of one colour, picked from the name so that images tell apart.
    private static void sendPng(HttpExchange exchange, String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        int[] pixels = new int[160 * 120];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 160, 120, pixels, 0, 160);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

}
