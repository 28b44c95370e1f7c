// Stand-in for WeChat's sign-in service (the OAuth paths of api.weixin.qq.com that WxUtils calls), served by the
// backend stand-in (BackendServer) on its loopback port; the backend redirect sends that host there. WeChat issues
// each of its users the sign-in code "auth-<user>" (user: letters, digits, "_" or "-"): that is the code of WeChat's
// answer (WXEntryActivity's extra "code"). /sns/oauth2/access_token makes an access token and the user's openid for
// the app from the code; /sns/userinfo answers the info of the user of an openid for the token made for it. Any other
// code or token gets WeChat's error (40029 invalid code, 40001 invalid access token).
package example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeChatServer {
    private static final Pattern CODE = Pattern.compile("auth-([A-Za-z0-9_-]+)");
    /** The openid of each access token made, and the user of each openid. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>(), users = new ConcurrentHashMap<>();

    public static void register(HttpServer server) {
        WeChatServer weChat = new WeChatServer();
        server.createContext("/sns/oauth2/access_token", weChat::accessToken);
        server.createContext("/sns/userinfo", weChat::userInfo);
    }

    private void accessToken(HttpExchange ex) throws IOException {
        Matcher code = CODE.matcher(param(ex, "code"));
        if (!code.matches()) {
            send(ex, error(40029, "invalid code"));
            return;
        }
        // Unlike WeChat, the appid is only mixed into the openid and no secret is checked, and the
        // same code can be exchanged again and again, each time for a new token.
        String user = code.group(1), openid = "o" + id(param(ex, "appid") + "/" + user);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, openid);
        users.put(openid, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        // Tokens here never expire, whatever expires_in says.
        answer.addProperty("expires_in", 7200);
        answer.addProperty("openid", openid);
        answer.addProperty("scope", "snsapi_userinfo");
        send(ex, answer);
    }

    private void userInfo(HttpExchange ex) throws IOException {
        String openid = param(ex, "openid");
        if (!openid.equals(tokens.get(param(ex, "access_token")))) {
            send(ex, error(40001, "invalid credential, access_token is invalid or not latest"));
            return;
        }
        String user = users.get(openid);
        JsonObject info = new JsonObject();
        info.addProperty("openid", openid);
        info.addProperty("nickname", user);
        // A fixed blank profile, where WeChat gives the user's own sex, place and avatar.
        info.addProperty("sex", 0);
        info.addProperty("province", "");
        info.addProperty("city", "");
        info.addProperty("country", "");
        info.addProperty("headimgurl", "");
        info.add("privilege", new JsonArray());
        info.addProperty("unionid", "u" + id(user));
        send(ex, info);
    }

    private static String id(String from) {
        return UUID.nameUUIDFromBytes(from.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private static JsonObject error(int code, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("errcode", code);
        error.addProperty("errmsg", msg);
        return error;
    }

    private static String param(HttpExchange ex, String key) {
        return BackendServer.query(ex.getRequestURI().getRawQuery()).getOrDefault(key, "");
    }

    /** WeChat answers its errors with HTTP 200 too. */
    private static void send(HttpExchange ex, JsonObject answer) throws IOException {
        BackendServer.send(ex, 200, answer);
    }
}
