/*
 * Stands in for the business-search web API (businesses/search, businesses/{id},
 * businesses/{id}/reviews, events), which can't be had here. Serves those calls on the loopback
 * address from a JSON data file: {"businesses": [...], "events": [...]}. Each business holds the
 * API's fields plus "attributes" (names the attributes filter matches), "photos" and "reviews".
 * Image URLs in the data that start with "images/" are served by this server as solid-colour
 * placeholder PNGs. Run: java ... com.bellevik.aroundme.apistub.ApiStubServer [port] [data file]
 */
package com.bellevik.aroundme.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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

import javax.imageio.ImageIO;

public final class ApiStubServer {

    // Radius when a search names none, and the one events are searched within.
    private static final int DEFAULT_RADIUS_METERS = 40000;

    private final JsonArray businesses;
    private final JsonArray events;

    private ApiStubServer(JsonObject data) {
        businesses = data.getAsJsonArray("businesses");
        events = data.getAsJsonArray("events");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, args.length > 1 ? Files.newInputStream(Paths.get(args[1]))
                : ApiStubServer.class.getResourceAsStream("data.json"));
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
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                query.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
        String[] parts = path.substring(1).split("/");

        if (parts.length == 2 && parts[0].equals("images")) {
            // A small image of one colour, picked from the name so that images tell apart.
            BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[160 * 120];
            Arrays.fill(pixels, parts[1].hashCode() & 0xffffff);
            image.setRGB(0, 0, 160, 120, pixels, 0, 160);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else if (path.equals("/businesses/search")) {
            sendJson(exchange, 200, searchBusinesses(query));
        } else if (path.equals("/events")) {
            sendJson(exchange, 200, searchEvents(query.getOrDefault("location", "")));
        } else if (parts[0].equals("businesses") && findBusiness(parts[1]) != null) {
            JsonObject business = findBusiness(parts[1]).deepCopy();
            JsonObject result = business;
            if (parts.length == 3 && parts[2].equals("reviews")) {
                result = new JsonObject();
                result.add("reviews", business.has("reviews") ? business.get("reviews") : new JsonArray());
            }
            result.remove("attributes");
            sendJson(exchange, 200, result);
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("code", parts[0].equals("businesses") ? "BUSINESS_NOT_FOUND" : "NOT_FOUND");
            error.addProperty("description", "Nothing is found at " + path);
            JsonObject body = new JsonObject();
            body.add("error", error);
            sendJson(exchange, 404, body);
        }
    }

    private JsonObject searchBusinesses(Map<String, String> query) {
        String term = query.getOrDefault("term", "").trim().toLowerCase(Locale.ROOT);
        String location = query.getOrDefault("location", "");
        int radius = Integer.parseInt(query.getOrDefault("radius", "" + DEFAULT_RADIUS_METERS));
        List<String> prices = splitList(query.get("price"));
        List<String> attributes = splitList(query.get("attributes"));

        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : businesses) {
            JsonObject business = element.getAsJsonObject();
            JsonObject coordinates = business.getAsJsonObject("coordinates");
            Double distance = distanceMeters(location, coordinates.get("latitude").getAsDouble(),
                    coordinates.get("longitude").getAsDouble());
            List<String> held = new ArrayList<>();
            if (business.has("attributes")) {
                business.getAsJsonArray("attributes").forEach(attribute -> held.add(attribute.getAsString()));
            }
            // The term is looked for in the name and in each category's title and alias.
            StringBuilder text = new StringBuilder(business.get("name").getAsString());
            if (business.has("categories")) {
                for (JsonElement category : business.getAsJsonArray("categories")) {
                    for (String key : new String[]{"title", "alias"}) {
                        if (category.getAsJsonObject().has(key)) {
                            text.append('\n').append(category.getAsJsonObject().get(key).getAsString());
                        }
                    }
                }
            }
            boolean matches = text.toString().toLowerCase(Locale.ROOT).contains(term);
            boolean near = distance != null ? distance <= radius
                    : cityMatches(location, business.getAsJsonObject("location"));
            // "1,2" asks for "$" or "$$".
            boolean priced = prices.isEmpty() || (business.has("price")
                    && prices.contains("" + business.get("price").getAsString().length()));
            if (matches && near && priced && held.containsAll(attributes)) {
                JsonObject result = business.deepCopy();
                result.remove("reviews");
                result.remove("photos");
                result.remove("attributes");
                if (distance != null) {
                    result.addProperty("distance", distance);
                }
                found.add(result);
            }
        }

        // best_match keeps the data order; the sort is stable, so ties keep it too.
        String sortBy = query.getOrDefault("sort_by", "best_match");
        if (sortBy.equals("rating") || sortBy.equals("review_count")) {
            found.sort((first, second) -> Double.compare(number(second, sortBy), number(first, sortBy)));
        } else if (sortBy.equals("distance")) {
            found.sort((first, second) -> Double.compare(number(first, sortBy), number(second, sortBy)));
        }
        JsonArray results = new JsonArray();
        found.forEach(results::add);
        JsonObject response = new JsonObject();
        response.add("businesses", results);
        // This stub reads no limit or offset, so total counts only the results returned here. The
        // real search API returns results a page at a time and gives the count of all matches as
        // total.
        response.addProperty("total", results.size());
        return response;
    }

    // Canceled events are sent too, as the API does; the app drops them.
    private JsonObject searchEvents(String location) {
        JsonArray results = new JsonArray();
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            Double distance = distanceMeters(location, event.get("latitude").getAsDouble(),
                    event.get("longitude").getAsDouble());
            if (distance != null ? distance <= DEFAULT_RADIUS_METERS
                    : cityMatches(location, event.getAsJsonObject("location"))) {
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

    // A typed address finds what lies in a city it names.
    private static boolean cityMatches(String address, JsonObject location) {
        return location != null && location.has("city") && address.toLowerCase(Locale.ROOT)
                .contains(location.get("city").getAsString().toLowerCase(Locale.ROOT));
    }

    private static double number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsDouble() : 0;
    }

    /**
     * Haversine distance from a "lat, lng" location, on a sphere of the earth's mean radius; null
     * when the location is an address.
     */
    private static Double distanceMeters(String location, double lat2, double lng2) {
        if (!location.matches("\\s*-?[\\d.]+\\s*,\\s*-?[\\d.]+\\s*")) {
            return null;
        }
        String[] latLng = location.split(",");
        double lat1 = Double.parseDouble(latLng[0].trim());
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - Double.parseDouble(latLng[1].trim()));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371008.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static List<String> splitList(String value) {
        List<String> items = new ArrayList<>();
        for (String item : value == null ? new String[0] : value.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        // Relative image paths become URLs of this server, under the host the client asked.
        String host = exchange.getRequestHeaders().getFirst("Host");
        String json = body.toString().replace("\"images/", "\"http://" + host + "/images/");
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
