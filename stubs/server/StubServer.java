// Stands in for the maker's API server: answers the app's HTTP calls from a data folder.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

/**
 * Data folder: config.json (the cloud config, answered as is), flower/menus.json (array of menus),
 * flower/articles.json (array of {id, menu_id, title, content}), weather/&lt;lng&gt;_&lt;lat&gt;.json (the
 * weather `data` of that location) and feedback.txt (one JSON line per user_back/add).
 * Every other answer is {"code":1,"msg":"success","data":...}, or code 0 with data null on failure.
 */
public final class StubServer {
    private final HttpServer http;
    private final File dataDir;

    private StubServer(HttpServer http, File dataDir) {
        this.http = http;
        this.dataDir = dataDir;
    }

    /** Port 0 takes a free port; the server listens on loopback only. */
    public static StubServer start(int port, File dataDir) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http, dataDir);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Args: dataDir [port]. Prints the port it listens on. */
    public static void main(String[] args) {
        StubServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 0, new File(args[0]));
        System.out.println(server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String answer;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (path.contains("/cy/")) {
                answer = read("config.json");
            } else if (path.contains("/flower/menu_list")) {
                answer = success(listOf(page(readArray("flower/menus.json"), form)));
            } else if (path.contains("/flower/article_list")) {
                JsonArray ofMenu = new JsonArray();
                for (JsonElement article : readArray("flower/articles.json")) {
                    if (article.getAsJsonObject().get("menu_id").getAsString().equals(form.get("menu_id"))) {
                        ofMenu.add(article);
                    }
                }
                answer = success(listOf(page(ofMenu, form)));
            } else if (path.contains("/flower/article_detail")) {
                answer = failure("no article " + form.get("id"));
                for (JsonElement article : readArray("flower/articles.json")) {
                    if (article.getAsJsonObject().get("id").getAsString().equals(form.get("id"))) {
                        answer = success(article.toString());
                    }
                }
            } else if (path.contains("/video_editor/user_back/add")) {
                JsonObject line = new JsonObject();
                form.forEach(line::addProperty);
                Files.writeString(new File(dataDir, "feedback.txt").toPath(), line + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                answer = success("{}");
            } else if (path.contains("/video_editor/logout")) {
                answer = success("{}");
            } else if (path.contains("/weather/weather_info")) {
                answer = weather(Double.parseDouble(form.get("lng")), Double.parseDouble(form.get("lat")));
            } else {
                status = 404;
                answer = failure("unknown path " + path);
            }
        } catch (Exception e) {
            answer = failure(e.toString());
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The file weather/<lng>_<lat>.json whose numbers are within 0.01 of the asked location. */
    private String weather(double lng, double lat) throws IOException {
        File[] files = new File(dataDir, "weather").listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : files == null ? new File[0] : files) {
            String[] lngLat = file.getName().substring(0, file.getName().length() - 5).split("_");
            if (Math.abs(Double.parseDouble(lngLat[0]) - lng) <= 0.01 && Math.abs(Double.parseDouble(lngLat[1]) - lat) <= 0.01) {
                return success(read("weather/" + file.getName()));
            }
        }
        return failure("no weather for " + lng + "," + lat);
    }

    /** 1-based page of page_size items. */
    private static JsonArray page(JsonArray all, Map<String, String> form) {
        int page = Integer.parseInt(form.get("page"));
        int size = Integer.parseInt(form.get("page_size"));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            slice.add(all.get(i));
        }
        return slice;
    }

    private static String listOf(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data.toString();
    }

    private static String success(String data) {
        return "{\"code\":1,\"msg\":\"success\",\"data\":" + data + "}";
    }

    private static String failure(String msg) {
        return "{\"code\":0,\"msg\":" + new JsonPrimitive(msg) + ",\"data\":null}";
    }

    private String read(String rel) throws IOException {
        return Files.readString(new File(dataDir, rel).toPath(), StandardCharsets.UTF_8);
    }

    private JsonArray readArray(String rel) throws IOException {
        return JsonParser.parseString(read(rel)).getAsJsonArray();
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return form;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
