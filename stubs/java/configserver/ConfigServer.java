// Stand-in for the app's config server (not reachable): answers api/queryAdIdByPackage and
// api/getPolicyInfo from a JSON data file (stubs/config-server.json by default), and serves the
// pages that getPolicyInfo names from the app's assets.
package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The data file holds one object per API path. queryAdIdByPackage answers the entry named by the
 * packageName field; getPolicyInfo the entry named "umengid/channelId". A missing entry answers
 * {"code":404}. A GET of the base address plus a pageUrl that getPolicyInfo answers serves the
 * app's asset page of that name (src/main/assets); any other name answers 404.
 */
public final class ConfigServer {

    private static final String PAGES = "src/main/assets";

    private final HttpServer server;

    public ConfigServer(String baseUrl, JsonObject data) throws IOException {
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        String base = uri.getPath();
        serve(base + "api/queryAdIdByPackage", data, "packageName");
        serve(base + "api/getPolicyInfo", data, "umengid", "channelId");
        servePages(base, data);
        server.start();
    }

    private void servePages(String base, JsonObject data) {
        Set<String> pages = new HashSet<>();
        JsonObject policies = data.getAsJsonObject("api/getPolicyInfo");
        if (policies != null) {
            for (String key : policies.keySet()) {
                JsonObject obj = policies.getAsJsonObject(key).getAsJsonObject("obj");
                if (obj != null && obj.has("pageUrl")) {
                    pages.add(obj.get("pageUrl").getAsString());
                }
            }
        }
        server.createContext(base, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(base.length());
            boolean found = "GET".equals(exchange.getRequestMethod()) && pages.contains(name);
            byte[] bytes = found ? Files.readAllBytes(Paths.get(PAGES, name)) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private void serve(String path, JsonObject data, String... keyFields) {
        final String api = path.substring(path.indexOf("api/"));
        server.createContext(path, exchange -> {
            Map<String, String> form = readForm(exchange);
            StringBuilder key = new StringBuilder();
            for (String field : keyFields) {
                key.append(key.length() > 0 ? "/" : "").append(form.get(field));
            }
            JsonObject answers = data.getAsJsonObject(api);
            String body = answers != null && answers.has(key.toString())
                    ? answers.get(key.toString()).toString() : "{\"code\":404,\"msg\":\"not found\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    public void stop() {
        server.stop(0);
    }

    public static JsonObject readData(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Serves the data file at the address of the api.baseUrl setting until stopped. */
    public static void main(String[] args) throws IOException {
        new ConfigServer(System.getProperty("api.baseUrl"), readData(args.length > 0 ? args[0] : "stubs/config-server.json"));
    }
}
