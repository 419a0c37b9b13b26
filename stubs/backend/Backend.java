/*
 * Stand-in for the app's backend, which can't be had here: a plain HTTP server on 127.0.0.1 that
 * answers the paths the app's api and api2 interfaces call, in the JSON shape its entity classes
 * read, from an in-memory store seeded by seed.json beside this file and changed by what the app
 * posts. Calls carry the user's token in the FToken header. Payments answer unpaid. Under media/ it serves
 * the plain placeholder clip (clip.mp4 beside this file) that the short videos and the goods videos play. The app
 * reaches it through the system property "ynfl.backend" (read by com.network.RetrofitHelper),
 * which start() sets.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Backend {
    public static final String PROPERTY = "ynfl.backend";
    private static HttpServer server;

    private Backend() {
    }

    /** Starts the server once and points the app at it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", Backend::handle);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(PROPERTY, url);
        return url;
    }

    /** The SMS code last sent to this phone, or null: what the phone would show, for tests. */
    public static String sentCode(String mobile) {
        return Store.sentCode(mobile);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/media/")) {
            byte[] clip;
            try (InputStream in = Backend.class.getResourceAsStream("/backend/clip.mp4")) {
                clip = in.readAllBytes();
            }
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, clip.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(clip);
            }
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        }
        String json = Store.answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params, body,
                exchange.getRequestHeaders().getFirst("FToken"));
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
