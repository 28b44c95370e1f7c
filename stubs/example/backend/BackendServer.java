// Stand-in for the app's backend (the API paths that the code calls on its fixed hosts app.example,
// config.example, api.example, api.host.example, video.example, guide.example; and the GM ad server of
// realtime.bidserver.example, GmBidServer; WeChat's sign-in service of api.weixin.qq.com, WeChatServer): a small HTTP server on
// loopback that answers from a data file (backend.json beside this file) and its own per-user state.
// start() also sets the system property "qckj.backend" that the app's network layer reads to send the
// fixed hosts' requests here.
package example.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BackendServer {
    public static final String DATA_FILE = "stubs/example/backend/backend.json";

    private final JsonObject data;
    private final HttpServer server;
    /** Reward-video unlocks asked for per user. */
    private final Map<String, Integer> unlocks = new HashMap<>();
    /** Users who have seen the guide. */
    private final Set<String> guided = new HashSet<>();

    public BackendServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        GmBidServer.register(server, dataFile.toAbsolutePath().getParent());
        WeChatServer.register(server);
    }

    /** Starts a server on the data file and points the app's fixed hosts at it. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer(Paths.get(System.getProperty("qckj.backend.data", DATA_FILE)));
        backend.server.start();
        System.setProperty("qckj.backend", "http://127.0.0.1:" + backend.server.getAddress().getPort());
        return backend;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("qckj.backend");
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend: " + System.getProperty("qckj.backend"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject answer;
        if (token != null && !token.isEmpty() && !contains(data.getAsJsonArray("tokens"), token)) {
            answer = result(401, "登录已失效", null);
        } else {
            answer = route(exchange.getRequestURI().getPath(), query, exchange.getRequestHeaders());
        }
        send(exchange, answer.get("code").getAsInt() == 401 ? 401 : 200, answer);
    }

    /** Sends a JSON answer with the HTTP status given. */
    static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject route(String path, Map<String, String> query, Headers headers) {
        switch (path) {
            case "/api/video/setFreeVideo":
                return result(200, "ok", data.get("free_video"));
            case "/api/config/openOut":
                return result(200, "ok", data.get("config"));
            case "/api/redpack": { // the messages of the group "app-id,company-code"; an unknown group has none
                JsonElement group = data.getAsJsonObject("redpack").get(headers.getFirst("app-id") + "," + headers.getFirst("company-code"));
                return result(200, "ok", group != null ? group : new JsonArray());
            }
            case "/api/video/videocate":
                return result(200, "ok", categories(query.getOrDefault("parent_id", "0")));
            case "/api/video/isGuide": {
                JsonObject guide = new JsonObject();
                guide.addProperty("is_guide", guided.add(query.getOrDefault("user_id", "")) ? 0 : 1);
                return result(200, "ok", guide);
            }
            case "/api/video/videoJlNum": {
                String user = query.getOrDefault("user_id", "");
                int used = unlocks.getOrDefault(user, 0);
                JsonObject unlock = new JsonObject();
                if (used < data.get("daily_reward_unlocks").getAsInt()) {
                    unlocks.put(user, used + 1);
                    unlock.addProperty("type", 1);
                } else {
                    unlock.addProperty("type", 0);
                    unlock.addProperty("msg", "今日解锁次数已用完，明天再来吧");
                }
                return result(200, "ok", unlock);
            }
            default:
                return result(404, "no such path: " + path, null);
        }
    }

    private JsonArray categories(String parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("parent_id").getAsString().equals(parentId)) list.add(e);
        }
        return list;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static JsonObject result(int code, String msg, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (payload != null) o.add("data", payload);
        return o;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
