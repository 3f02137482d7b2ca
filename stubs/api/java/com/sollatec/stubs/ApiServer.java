// Stand-in (stubs/): a small working replacement for the app's JSON API server.
package com.sollatec.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's JSON API server, which can't be had here: a small working replacement on
 * loopback. It answers the four endpoints under /designapp/api/v1/ from apiserver/data.json, serves
 * the image files under /designapp/images/, and keeps registered devices by their id. The app
 * reaches it at api.example once useAsProxy points the JVM's HTTP proxy at it.
 */
public class ApiServer {
    private static final String API = "/designapp/api/v1/";
    private static final String IMAGES = "/designapp/images/";

    private final HttpServer server;
    private final JSONArray subcategories;
    private final JSONArray images;
    /** Registered devices: device_id to device_token. */
    private final Map<String, String> devices = new ConcurrentHashMap<>();

    public ApiServer() throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(read("apiserver/data.json"), StandardCharsets.UTF_8));
        subcategories = data.getJSONArray("subcategories");
        images = data.getJSONArray("images");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public Map<String, String> getDevices() {
        return devices;
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = ApiServer.class.getClassLoader().getResourceAsStream(resource)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(IMAGES)) {
                byte[] image = read("apiserver/images/" + path.substring(IMAGES.length()));
                if (image == null) {
                    send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", image);
                }
                return;
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            JSONObject answer = answer(path.startsWith(API) ? path.substring(API.length()) : path, params);
            send(exchange, answer == null ? 404 : 200, "application/json",
                    (answer == null ? error("No such endpoint: " + path) : answer).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject answer(String endpoint, Map<String, String> params) throws JSONException {
        switch (endpoint) {
            case "getAllSubCategory.php": {
                JSONArray list = select(subcategories, "category_id", params.get("category_id"));
                return list.length() == 0 ? error("Unknown category_id") : ok("subcategory", list);
            }
            case "getAllImage.php": {
                String id = params.get("subcategory_id");
                return select(subcategories, "subcategory_id", id).length() == 0
                        ? error("Unknown subcategory_id") : ok("image", select(images, "subcategory_id", id));
            }
            case "getAllHomeImage.php": {
                JSONArray list = select(subcategories, "category_id", params.get("category_id"));
                if (list.length() == 0) {
                    return error("Unknown category_id");
                }
                JSONArray found = new JSONArray();
                for (int i = 0; i < list.length(); i++) {
                    JSONArray some = select(images, "subcategory_id", list.getJSONObject(i).getString("subcategory_id"));
                    for (int j = 0; j < some.length(); j++) {
                        found.put(some.get(j));
                    }
                }
                return ok("image", found);
            }
            case "registerDevice.php": {
                String token = params.get("device_token");
                String id = params.get("device_id");
                if (token == null || token.isEmpty()) {
                    return error("device_token is required");
                }
                if (id == null || id.isEmpty()) {
                    return error("device_id is required");
                }
                devices.put(id, token);
                return new JSONObject().put("status", true).put("data", new JSONObject().put("message", "Device registered"));
            }
            default:
                return null;
        }
    }

    private static JSONArray select(JSONArray all, String key, String value) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString(key).equals(value)) {
                found.put(all.getJSONObject(i));
            }
        }
        return found;
    }

    private static JSONObject ok(String key, JSONArray list) throws JSONException {
        return new JSONObject().put("status", true).put("data", new JSONObject().put(key, list));
    }

    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("status", false).put("data", new JSONObject().put("error_message", message));
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
