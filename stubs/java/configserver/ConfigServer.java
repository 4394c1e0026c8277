// Stand-in for the app's config server (not reachable): answers api/queryAdIdByPackage and
// api/getPolicyInfo from a JSON data file (stubs/config-server.json by default).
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
import java.util.Map;

/**
 * The data file holds one object per API path. queryAdIdByPackage answers the entry named by the
 * packageName field; getPolicyInfo the entry named "umengid/channelId". A missing entry answers
 * {"code":404}.
 */
public final class ConfigServer {

    private final HttpServer server;

    public ConfigServer(String baseUrl, JsonObject data) throws IOException {
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        String base = uri.getPath();
        serve(base + "api/queryAdIdByPackage", data, "packageName");
        serve(base + "api/getPolicyInfo", data, "umengid", "channelId");
        server.start();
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
