package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.StringCipher;

/** Stand-in for the publisher's servers and the video-details API, on this machine; its data is data.json beside it. */
public class StandInServer {

    public static HttpServer start() throws Exception {
        JSONObject data = new JSONObject(new String(read("data.json"), StandardCharsets.UTF_8));
        byte[] image = read("placeholder.png");
        URI keyServer = new URI(StringCipher.decrypt("", AppConfig.apiKeyUrl));
        HttpServer server = HttpServer.create(new InetSocketAddress(keyServer.getHost(), keyServer.getPort()), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data, image);
            } catch (JSONException e) {
                send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start();
        System.out.println("Stand-in server on " + server.getAddress());
    }

    private static void handle(HttpExchange exchange, JSONObject data, byte[] image) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
        JSONArray videos = data.getJSONArray("videos");
        JSONObject answer = new JSONObject();
        if (path.startsWith("/img/")) {
            send(exchange, 200, "image/png", image);
            return;
        } else if (path.endsWith("app_belly.php")) {
            JSONArray codes = new JSONArray();
            for (int i = 0; i < videos.length(); i++) {
                codes.put(new JSONObject().put("shgrt", videos.getJSONObject(i).getString("id")));
            }
            answer.put("app_list", codes);
        } else if (path.equals("/key")) {
            answer.put("success", 1).put("app_list", new JSONArray().put(new JSONObject().put("api_key", data.getString("api_key"))));
        } else if (path.equals("/apps")) {
            String pid = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("pid");
            JSONArray apps = new JSONArray();
            JSONArray all = data.getJSONArray("apps");
            for (int i = 0; pid != null && i < all.length(); i++) {
                String packageName = all.getJSONObject(i).getString("package_name");
                if (!packageName.equals(pid)) {
                    apps.put(new JSONObject().put("app_name", all.getJSONObject(i).getString("app_name"))
                            .put("package_name", packageName).put("infinity_icon", images + packageName + ".png"));
                }
            }
            answer.put("success", pid == null ? 0 : 1);
            if (pid != null) {
                answer.put("app_list", apps);
            }
        } else if (path.equals("/videos")) {
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            if (!data.getString("api_key").equals(query.get("key"))) {
                send(exchange, 400, "application/json", "{\"error\":\"bad key\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONArray items = new JSONArray();
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                String id = video.getString("id");
                if (id.equals(query.get("id"))) {
                    JSONObject thumbnail = new JSONObject().put("url", images + id + ".png");
                    items.put(new JSONObject().put("id", id).put("snippet", new JSONObject()
                            .put("title", video.getString("title")).put("description", video.getString("description"))
                            .put("thumbnails", new JSONObject().put("medium", thumbnail).put("high", thumbnail))));
                }
            }
            answer.put("items", items);
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> params(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                params.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }
}
