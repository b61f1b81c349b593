package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.StringCipher;

/** Stand-in for the publisher's servers and the video-details API, on this machine; its data is data.json beside it. */
public class StandInServer {

    public static HttpServer start() throws Exception {
        JSONObject data = new JSONObject(new String(read("data.json"), UTF_8));
        URI address = new URI(StringCipher.decrypt("", AppConfig.apiKeyUrl));
        HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, data);
            } catch (Exception e) {
                send(exchange, 500, e.toString().getBytes(UTF_8));
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Stand-in server on " + start().getAddress());
    }

    private static void answer(HttpExchange exchange, JSONObject data) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
        JSONArray videos = data.getJSONArray("videos");
        JSONObject answer = new JSONObject();
        if (path.startsWith("/img/")) {
            send(exchange, 200, read("placeholder.png"));
            return;
        } else if (path.endsWith("app_belly.php")) {
            for (int i = 0; i < videos.length(); i++) {
                answer.append("app_list", new JSONObject().put("shgrt", videos.getJSONObject(i).getString("id")));
            }
        } else if (path.equals("/key")) {
            answer.put("success", 1).append("app_list", new JSONObject().put("api_key", data.getString("api_key")));
        } else if (path.equals("/apps")) {
            String pid = params(new String(exchange.getRequestBody().readAllBytes(), UTF_8)).get("pid");
            JSONArray apps = data.getJSONArray("apps");
            JSONArray others = new JSONArray();
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = new JSONObject(apps.getJSONObject(i), new String[] {"app_name", "package_name"});
                if (!app.getString("package_name").equals(pid)) {
                    others.put(app.put("infinity_icon", images + app.getString("package_name") + ".png"));
                }
            }
            answer.put("success", pid == null ? 0 : 1).put("app_list", pid == null ? null : others);
        } else if (path.equals("/videos")) {
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            if (!data.getString("api_key").equals(query.get("key"))) {
                // A bad key gets an empty object here; the YouTube Data API answers 400 with an
                // error object.
                send(exchange, 400, "{}".getBytes(UTF_8));
                return;
            }
            answer.put("items", new JSONArray());
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                if (video.getString("id").equals(query.get("id"))) {
                    JSONObject thumbnail = new JSONObject().put("url", images + query.get("id") + ".png");
                    // Each item has only an id and a snippet with title, description and two
                    // thumbnails; a YouTube Data API item carries more, such as default thumbnails
                    // and channel fields.
                    answer.append("items", new JSONObject().put("id", query.get("id")).put("snippet",
                            new JSONObject(video, new String[] {"title", "description"})
                                    .put("thumbnails", new JSONObject().put("medium", thumbnail).put("high", thumbnail))));
                }
            }
        } else {
            send(exchange, 404, "{}".getBytes(UTF_8));
            return;
        }
        send(exchange, 200, answer.toString().getBytes(UTF_8));
    }

    private static Map<String, String> params(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : String.valueOf(encoded).split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }
}
