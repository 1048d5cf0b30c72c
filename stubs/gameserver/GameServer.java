/*
 * Stand-in for the game's server, which is not rebuilt here: a plain HTTP server on 127.0.0.1 that answers
 * the SDK's ApiClient calls, computing each answer from the request, and records what it received. What it
 * serves (notice and ban, downtime window, cut_pay, is_debug, open_heartbeat, an init refusal, failing paths)
 * comes from a JSON config; an order stays unpaid unless a test marks it paid.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in game server. Config keys: "init_notice" {title, content, url_type, url, image_land, image, id,
 * align, isban}, served as it is, "downtime" {start_time, end_time, content} (yyyy-MM-dd HH:mm:ss; without it, a
 * window long past), "cut_pay", "is_debug", "open_heartbeat", "init_refused": msg (sdk/init answers code 1 with
 * that msg), and "fail": [paths answered with HTTP 500].
 */
public class GameServer {
    private final HttpServer server;
    private JSONObject config = new JSONObject();
    private final Map<String, List<JSONObject>> received = new HashMap<String, List<JSONObject>>();
    private final Set<String> paid = new HashSet<String>();
    private int orderCount;

    private GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    /**
     * Starts the server on 127.0.0.1:port, serving the JSON config file (null: no notice, no downtime,
     * cut_pay off).
     */
    public static GameServer start(int port, File config) throws IOException, JSONException {
        GameServer gameServer = new GameServer(port);
        if (config != null) {
            gameServer.setConfig(new JSONObject(new String(Files.readAllBytes(config.toPath()), "UTF-8")));
        }
        gameServer.server.start();
        return gameServer;
    }

    public synchronized void setConfig(JSONObject config) {
        this.config = config;
    }

    /**
     * The request bodies answered at a path, in order (a path made to fail records nothing).
     */
    public synchronized List<JSONObject> received(String path) {
        List<JSONObject> bodies = received.get(path);
        return bodies == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(bodies);
    }

    public synchronized void markPaid(String orderId) {
        paid.add(bare(orderId));
    }

    public synchronized void reset() {
        received.clear();
        paid.clear();
        config = new JSONObject();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            synchronized (this) {
                JSONArray fail = config.optJSONArray("fail");
                for (int i = 0; fail != null && i < fail.length(); i++) {
                    if (path.equals(fail.getString(i))) {
                        status = 500;
                    }
                }
                if (status == 200) {
                    JSONObject request = new JSONObject(read(exchange.getRequestBody()));
                    Object data = data(path, request);
                    if (data == null) {
                        status = 404;
                    } else {
                        if (!received.containsKey(path)) {
                            received.put(path, new ArrayList<JSONObject>());
                        }
                        received.get(path).add(request);
                        answer.put("code", 0).put("msg", "ok").put("data", data);
                        if (path.equals("sdk/init") && config.has("init_refused")) {
                            answer.put("code", 1).put("msg", config.getString("init_refused"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            answer = new JSONObject();
            try {
                answer.put("code", 1).put("msg", "bad request: " + e.getMessage());
            } catch (JSONException ignored) {
                // only non-finite numbers fail here
            }
        }
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * The data answered at a path, computed from the request; null for an unknown path.
     */
    private Object data(String path, JSONObject request) throws JSONException {
        if (path.equals("sdk/config")) {
            return new JSONObject().put("app_id", request.getString("app_id")).put("game_id", request.getString("game_id"));
        }
        if (path.equals("sdk/downtime")) {
            JSONObject downtime = config.has("downtime") ? config.getJSONObject("downtime")
                    : new JSONObject("{start_time:'2000-01-01 00:00:00',end_time:'2000-01-01 00:00:00',content:''}");
            return new JSONObject().put("start_time", downtime.getString("start_time"))
                    .put("end_time", downtime.getString("end_time")).put("content", downtime.getString("content"));
        }
        if (path.equals("sdk/init")) {
            JSONObject data = new JSONObject().put("is_debug", config.optInt("is_debug", 0))
                    .put("open_heartbeat", config.optInt("open_heartbeat", 0));
            if (config.has("init_notice")) {
                data.put("init_notice", config.getJSONObject("init_notice"));
            }
            return data;
        }
        if (path.equals("order/create")) {
            String orderId = "{DV" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + String.format("%04d", ++orderCount) + "}";
            String amount = request.getString("amount");
            String uid = request.getString("uid");
            String appId = request.getString("app_id");
            JSONObject ext = new JSONObject().put("sign", md5(orderId + amount + appId))
                    .put("game_sign", md5(orderId + uid + request.getString("game_id")));
            return new JSONObject().put("order_id", orderId).put("order_sign", md5(orderId + amount + uid + appId))
                    .put("cut_pay", config.optString("cut_pay", "false")).put("ext", ext.toString());
        }
        if (path.equals("order/query")) {
            String orderId = request.getString("order_id");
            return new JSONObject().put("order_id", orderId).put("paid", paid.contains(bare(orderId)));
        }
        if (path.startsWith("role/") || path.equals("device/active") || path.equals("heartbeat")
                || path.equals("online/time") || path.equals("app/install") || path.equals("report")) {
            return "";
        }
        return null;
    }

    /**
     * An order id without the braces the SDK strips before paying.
     */
    private static String bare(String orderId) {
        return orderId.replace("{", "").replace("}", "");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString("UTF-8");
    }
}
