// Stand-in for the site's web API (the server behind AppConstants.BASE_URL), which cannot be had
// here. A plain JDK HTTP server on this machine for the tests and the start; not part of the app.
// Its content is stubs/api-data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Answers {"ret":…,"data":…,"msg":…} for GET and form POST requests on "/":
 * <ul>
 * <li>no service: the home index (banners and bottom rows);</li>
 * <li>App.Comment_ReplyCURD.Delete: removes the reply reply_id of comment comment_id, ret 404
 * when there is none;</li>
 * <li>any other service: its list, keeping the items whose fields equal every other parameter
 * (id, type…), cut into pages of 10 by page (1 when absent); ret 404 for an unknown service.</li>
 * </ul>
 */
public class ApiServer {
    private static final int PAGE_SIZE = 10;
    private final HttpServer server;
    private final JsonObject data;

    private ApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts a server on 127.0.0.1:port over a fresh copy of stubs/api-data.json. */
    public static ApiServer start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/api-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final ApiServer api = new ApiServer(server, data);
        server.createContext("/", exchange -> api.handle(exchange));
        server.start();
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        JsonObject reply = answer(params);
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject answer(Map<String, String> params) {
        String service = params.remove("service");
        if (service == null) {
            return reply(200, data.get("index"), "ok");
        }
        if (service.equals("App.Comment_ReplyCURD.Delete")) {
            for (Iterator<JsonElement> it = data.getAsJsonArray("replies").iterator(); it.hasNext(); ) {
                JsonObject reply = it.next().getAsJsonObject();
                if (reply.get("id").getAsString().equals(params.get("reply_id"))
                        && reply.get("comment_id").getAsString().equals(params.get("comment_id"))) {
                    it.remove();
                    return reply(200, JsonNull.INSTANCE, "deleted");
                }
            }
            return reply(404, JsonNull.INSTANCE, "no such reply");
        }
        if (!data.has(service)) {
            return reply(404, JsonNull.INSTANCE, "unknown service");
        }
        int page = params.containsKey("page") ? Integer.parseInt(params.remove("page")) : 1;
        JsonArray matching = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(service)) {
            boolean keep = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                JsonElement field = element.getAsJsonObject().get(param.getKey());
                keep &= field != null && field.getAsString().equals(param.getValue());
            }
            if (keep) {
                matching.add(element);
            }
        }
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < matching.size() && i < page * PAGE_SIZE; i++) {
            pageItems.add(matching.get(i));
        }
        return reply(200, pageItems, "ok");
    }

    private static JsonObject reply(int ret, JsonElement data, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", ret);
        reply.add("data", data);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
