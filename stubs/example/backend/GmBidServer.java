// Stand-in for the GM self-bidding ad server (GmConfig.BASE_URL on realtime.bidserver.example), served by the
// backend stand-in (BackendServer) on its loopback port. It answers each bid with an ad made from the request
// (slot id, ad type, scene, package): title and text, a bid price, tracking urls, a landing page, an image (and a
// video for reward ads) that it serves itself from the files beside backend.json. A slot id that contains
// "download" gets a download ad. It records the tracking pings that come back. Settings (system properties):
// "qckj.gm.noad"=true answers "no ad", "qckj.gm.price" is the bid price (default 100). The Cloooud DSP stand-in
// (com.open.ad.polyunion.BidResponse) has its ads' files served, and its pings recorded, the same way under /cloooud/.
package example.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class GmBidServer {
    /** The tracking pings received, each as "event request_id price". */
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    private final Path files;

    private GmBidServer(Path files) {
        this.files = files;
    }

    /** Serves the bid path and the ad's files (/gm/..., the Cloooud DSP's /cloooud/...) on the server, the files from the folder given. */
    public static void register(HttpServer server, Path files) {
        GmBidServer gm = new GmBidServer(files);
        server.createContext("/api/ads/bidding", gm::bid);
        server.createContext("/gm/", gm::files);
        server.createContext("/cloooud/", gm::files);
        server.createContext("/ad/", gm::files); // the plain ad stand-ins' image (standin.AdStandIn.imageUrl)
    }

    private void bid(HttpExchange ex) throws IOException {
        JsonObject req = new Gson().fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String slot = req.has("slot_id") ? req.get("slot_id").getAsString() : "";
        int type = req.has("ad_type") ? req.get("ad_type").getAsInt() : 0;
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/gm/";
        JsonObject ad = new JsonObject();
        ad.addProperty("request_id", UUID.randomUUID().toString());
        ad.addProperty("slot_id", slot);
        JsonArray slots = new JsonArray();
        ad.add("ad_slots", slots);
        if (Boolean.getBoolean("qckj.gm.noad") || slot.isEmpty()) {
            ad.addProperty("code", "1");
            ad.addProperty("reason", "no ad");
        } else {
            ad.addProperty("code", "0");
            JsonObject content = new JsonObject();
            content.addProperty("slot_scene", req.has("slot_scene") ? req.get("slot_scene").getAsString() : "");
            content.addProperty("title", "GM ad " + slot);
            content.addProperty("content", "GM ad of type " + type + " for " + req.get("package").getAsString());
            content.addProperty("bid_price", System.getProperty("qckj.gm.price", "100"));
            content.addProperty("button_content", "查看详情");
            content.addProperty("app_logo", base + "image.png");
            JsonObject image = new JsonObject();
            image.addProperty("img_url", base + "image.png");
            image.addProperty("img_w", 160);
            image.addProperty("img_h", 90);
            content.add("images", array(image));
            if (type == 3) {
                JsonObject video = new JsonObject(), url = new JsonObject();
                url.addProperty("fd", base + "video.mp4");
                video.add("video_url", url);
                video.addProperty("video_duration", "5");
                content.add("video", video);
            }
            JsonObject adSlot = new JsonObject();
            adSlot.add("content", content);
            boolean download = slot.contains("download");
            adSlot.addProperty("action", download ? 1 : 0);
            if (download) adSlot.addProperty("download_url", base + "app.apk?slot=" + slot);
            adSlot.addProperty("page_url", base + "landing?slot=" + slot);
            String track = base + "track?rid=%%request_id%%&price=%%price%%&event=";
            adSlot.add("show_url", array(track + "show&t=%%stm%%"));
            adSlot.add("click_url", array(track + "click&t=%%stm%%"));
            adSlot.add("win_url", array(track + "win"));
            adSlot.add("lose_url", array(track + "lose"));
            slots.add(adSlot);
        }
        send(ex, 200, "application/json", ad.toString().getBytes(StandardCharsets.UTF_8), 0);
    }

    private void files(HttpExchange ex) throws IOException {
        String ad = ex.getHttpContext().getPath(); // "/gm/", "/cloooud/" or "/ad/"
        String name = ex.getRequestURI().getPath().substring(ad.length()), who = ad.replace("/", "").toUpperCase();
        String query = ex.getRequestURI().getQuery();
        switch (name) {
            case "track":
                EVENTS.add(param(query, "event") + " " + param(query, "rid") + " " + param(query, "price"));
                send(ex, 200, "text/plain", new byte[0], 0);
                break;
            case "image.png":
                send(ex, 200, "image/png", Files.readAllBytes(files.resolve("gm_image.png")), 0);
                break;
            case "video.mp4":
                ranged(ex, "video/mp4", Files.readAllBytes(files.resolve("gm_video.mp4")));
                break;
            case "app.apk": { // GM's is sent chunked (no Content-Length); Cloooud's download service asks for its length and ranges
                byte[] apk = (who + " placeholder package, " + query).getBytes(StandardCharsets.UTF_8);
                if (who.equals("GM")) send(ex, 200, "application/vnd.android.package-archive", apk, -1);
                else ranged(ex, "application/vnd.android.package-archive", apk);
                break;
            }
            case "landing":
                send(ex, 200, "text/html", ("<html><body>" + who + " landing page, " + query + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8), 0);
                break;
            default:
                send(ex, 404, "text/plain", new byte[0], 0);
        }
    }

    /** Sends body whole, or from the start of the Range asked for. */
    private static void ranged(HttpExchange ex, String type, byte[] body) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        send(ex, from > 0 ? 206 : 200, type, body, from);
    }

    /** Sends body from the offset given; offset -1 sends all of it without a length; a HEAD request gets the headers only. */
    private static void send(HttpExchange ex, int status, String type, byte[] body, int offset) throws IOException {
        int from = Math.max(offset, 0);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, head ? -1 : offset < 0 ? 0 : body.length - from == 0 ? -1 : body.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body, from, body.length - from);
        }
    }

    private static JsonArray array(Object item) {
        JsonArray array = new JsonArray();
        if (item instanceof String) array.add((String) item);
        else array.add((JsonObject) item);
        return array;
    }

    private static String param(String query, String key) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(key + "=")) return pair.substring(key.length() + 1);
        }
        return "";
    }
}
