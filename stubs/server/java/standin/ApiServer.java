/*
 * Stand-in for the app's own API server and for the log server of the log library, on 127.0.0.1.
 * Every answer is computed from a data file (stubs/server/data.json unless another path is given);
 * an API request carrying a login token (X-Long-Token) that the data's "tokens" do not list answers
 * resultCode "3" (token expired).
 * Started in-process by tests and the start (ApiServer.start), or on its own from the worktree root:
 *   mvn -o -q test-compile && java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar standin.ApiServer 8080 [stubs/server/data.json]
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ApiServer implements HttpHandler {
    private static final String JSP = "/clt/jsp/v3/";
    private static final String MEDIA = "/media/";

    private final JsonObject data;
    private final List<JsonObject> contents = new ArrayList<>();
    private final Map<String, Integer> praises = new ConcurrentHashMap<>();
    private final List<String> logs = new CopyOnWriteArrayList<>();
    private final byte[] picture;
    private final int pageSize;
    private volatile int logStatus = 200;
    private volatile CountDownLatch gate = new CountDownLatch(0);
    private HttpServer server;
    private ExecutorService executor;

    private ApiServer(JsonObject data) throws IOException {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            contents.add(c);
            praises.put(str(c, "contId"), c.get("praise").getAsInt());
        }
        pageSize = data.get("pageSize").getAsInt();
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(0, 0, 16, 9);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        picture = png.toByteArray();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the given data file, or stubs/server/data.json. */
    public static ApiServer start(int port, File dataOrNull) throws IOException {
        File file = dataOrNull != null ? dataOrNull : new File("stubs/server/data.json");
        ApiServer s;
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            s = new ApiServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-api");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(Integer.parseInt(args[0]), args.length > 1 ? new File(args[1]) : null);
        System.out.println("Serving " + s.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The decoded data values received at /log.gif, in order. */
    public List<String> logs() {
        return new ArrayList<>(logs);
    }

    public int praises(String contId) {
        return praises.get(contId);
    }

    /** The HTTP status /log.gif answers with; anything but 200 refuses the record. */
    public void setLogStatus(int httpStatus) {
        logStatus = httpStatus;
    }

    /**
     * Requests wait until release(), so that a host can finish starting a screen before the
     * answers arrive, as they do on a device.
     */
    public void hold() {
        gate = new CountDownLatch(1);
    }

    public void release() {
        gate.countDown();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            String token = ex.getRequestHeaders().getFirst("X-Long-Token");
            if (path.startsWith("/clt/") && token != null && !token.isEmpty()
                    && !data.getAsJsonArray("tokens").contains(new JsonPrimitive(token))) {
                answer(ex, error("3", "token expired"));
            } else if (path.startsWith(JSP)) {
                answer(ex, api(path.substring(JSP.length()), p));
            } else if (path.equals("/clt/v3/contPraise.msp")) {
                answer(ex, praise(p.get("contId")));
            } else if (path.equals("/log.gif")) {
                if (logStatus == 200) {
                    logs.add(p.get("data"));
                }
                send(ex, logStatus, "image/gif", new byte[0]);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", picture);
            } else if (video(path) != null) {
                send(ex, 200, "video/mp4", new byte[video(path).get("duration").getAsInt() * 1000]);
            } else if (updateFile(path) != null) {
                // A resumed download asks for "bytes=<from>-" and gets the rest of the file.
                String range = ex.getRequestHeaders().getFirst("Range");
                int size = updateFile(path).get("size").getAsInt();
                int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
                send(ex, range == null ? 200 : 206, "application/octet-stream", new byte[size - from]);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String name, Map<String, String> p) {
        JsonObject o = new JsonObject();
        switch (name) {
            case "getCategorys.jsp":
                o.add("categoryList", data.get("categories"));
                return o;
            case "tvHome.jsp": {
                List<JsonObject> head = new ArrayList<>();
                List<JsonObject> hot = new ArrayList<>();
                for (JsonObject c : contents) {
                    (c.has("head") ? head : hot).add(c);
                }
                hot = byPraise(hot);
                int start = start(p);
                o.add("headList", cards(start == 0 ? head : new ArrayList<JsonObject>()));
                // The section title heads the first page only, as the head list does.
                o.addProperty("hotTitle", start == 0 ? str(data, "hotTitle") : "");
                return page(o, "hotList", hot, start, JSP + name + "?");
            }
            case "getCategoryConts.jsp": {
                String id = p.get("categoryId");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : contents) {
                    if (str(c, "categoryId").equals(id)) {
                        list.add(c);
                    }
                }
                List<JsonObject> hot = top(byPraise(list), start(p) == 0 ? data.get("categoryHotCount").getAsInt() : 0);
                list.sort(Comparator.comparing((JsonObject c) -> str(c, "pubTime")).reversed());
                o.add("hotList", cards(hot));
                return page(o, "contList", list, start(p), JSP + name + "?categoryId=" + enc(id) + "&");
            }
            case "content.jsp":
                return detail(p.get("contId"));
            case "hotRecom.jsp":
                o.add("contList", cards(top(byPraise(contents), data.get("hotCount").getAsInt())));
                return o;
            case "hotSearchKeys.jsp":
                o.add("keys", new Gson().toJsonTree(top(new ArrayList<>(keywords(byPraise(contents), "")), data.get("hotCount").getAsInt())));
                return o;
            case "searchSuggest.jsp": {
                String k = lower(p.get("k"));
                o.add("suggestList", new Gson().toJsonTree(k.isEmpty() ? new ArrayList<String>() : keywords(contents, k)));
                return o;
            }
            case "search.jsp": {
                String k = lower(p.get("k"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject c : contents) {
                    if (!k.isEmpty() && (lower(str(c, "name")).contains(k) || lower(str(c, "summary")).contains(k)
                            || !keywords(Collections.singletonList(c), k).isEmpty())) {
                        found.add(c);
                    }
                }
                o.addProperty("recordTotal", String.valueOf(found.size()));
                return page(o, "searchList", found, start(p), JSP + name + "?k=" + enc(k) + "&");
            }
            case "loading.jsp": {
                JsonObject version = data.getAsJsonObject("versions").getAsJsonObject(p.get("appType"));
                if (version == null) {
                    return error("5", "unknown appType");
                }
                JsonObject versionInfo = new JsonObject();
                versionInfo.addProperty("versionCode", str(version, "versionCode"));
                versionInfo.addProperty("address", abs(str(version, "file")));
                o.add("versionInfo", versionInfo);
                JsonObject configInfo = new JsonObject();
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("config").entrySet()) {
                    configInfo.addProperty(e.getKey(), abs(e.getValue().getAsString()));
                }
                o.add("configInfo", configInfo);
                return o;
            }
            default:
                return error("5", "no such interface: " + name);
        }
    }

    private JsonObject detail(String contId) {
        int index = indexOf(contId);
        if (index < 0) {
            return error("5", "content not found");
        }
        JsonObject c = contents.get(index);
        JsonObject content = card(c);
        content.addProperty("shareUrl", str(data, "shareUrl") + contId);
        if (!content.has("videos")) {
            content.add("videos", new JsonArray());
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject other : contents) {
            if (other != c && str(other, "categoryId").equals(str(c, "categoryId"))) {
                related.add(other);
            }
        }
        o.add("relateConts", cards(related));
        JsonArray next = new JsonArray();
        for (JsonObject n : contents.subList(index + 1, Math.min(index + 4, contents.size()))) {
            JsonObject info = new JsonObject();
            for (String key : new String[]{"contId", "name", "pic", "forwordType"}) {
                info.add(key, card(n).get(key));
            }
            next.add(info);
        }
        o.add("nextInfos", next);
        return o;
    }

    private JsonObject praise(String contId) {
        if (indexOf(contId) < 0) {
            return error("5", "content not found");
        }
        praises.merge(contId, 1, Integer::sum);
        return new JsonObject();
    }

    /** A card (ListContInfo) of a content; the content answer adds its share URL to the same fields. */
    private JsonObject card(JsonObject c) {
        String id = str(c, "contId");
        JsonObject o = new JsonObject();
        o.addProperty("contId", id);
        o.addProperty("name", str(c, "name"));
        o.addProperty("pic", abs("/img/" + id + ".png"));
        o.addProperty("forwordType", c.has("forwordType") ? str(c, "forwordType") : "1");
        o.addProperty("pubTime", str(c, "pubTime"));
        o.addProperty("summary", str(c, "summary"));
        o.addProperty("praiseTimes", String.valueOf(praises.get(id)));
        JsonObject node = data.getAsJsonObject("nodes").getAsJsonObject(str(c, "nodeId"));
        JsonObject nodeInfo = new JsonObject();
        nodeInfo.addProperty("nodeId", str(c, "nodeId"));
        nodeInfo.addProperty("name", str(node, "name"));
        nodeInfo.addProperty("logoImg", abs("/img/node_" + str(c, "nodeId") + ".png"));
        o.add("nodeInfo", nodeInfo);
        if (c.has("clarities")) {
            o.addProperty("duration", str(c, "duration"));
            JsonArray videos = new JsonArray();
            for (JsonElement tag : c.getAsJsonArray("clarities")) {
                JsonObject v = new JsonObject();
                v.addProperty("videoId", id + "_" + tag.getAsString());
                v.add("tag", tag);
                v.addProperty("format", "mp4");
                v.addProperty("url", abs(MEDIA + id + "_" + tag.getAsString() + ".mp4"));
                v.addProperty("duration", str(c, "duration"));
                videos.add(v);
            }
            o.add("videos", videos);
            o.addProperty("coverVideo", videos.get(0).getAsJsonObject().get("url").getAsString());
        }
        return o;
    }

    private JsonArray cards(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject c : list) {
            a.add(card(c));
        }
        return a;
    }

    /** Puts one page of list under key, with an absolute nextUrl to the rest ("" on the last page). */
    private JsonObject page(JsonObject o, String key, List<JsonObject> list, int start, String next) {
        int end = Math.min(start + pageSize, list.size());
        o.add(key, cards(list.subList(Math.min(start, end), end)));
        o.addProperty("nextUrl", end < list.size() ? abs(next + "start=" + end) : "");
        return o;
    }

    /** Distinct keywords of the contents that contain part, in the order of the list. */
    private static Set<String> keywords(List<JsonObject> list, String part) {
        Set<String> keys = new LinkedHashSet<>();
        for (JsonObject c : list) {
            for (JsonElement k : c.getAsJsonArray("keywords")) {
                if (k.getAsString().toLowerCase().contains(part)) {
                    keys.add(k.getAsString());
                }
            }
        }
        return keys;
    }

    /** The content that has the video at path (/media/<contId>_<tag>.mp4), or null. */
    private JsonObject video(String path) {
        for (JsonObject c : contents) {
            for (JsonElement tag : c.has("clarities") ? c.getAsJsonArray("clarities") : new JsonArray()) {
                if (path.equals(MEDIA + str(c, "contId") + "_" + tag.getAsString() + ".mp4")) {
                    return c;
                }
            }
        }
        return null;
    }

    private JsonObject updateFile(String path) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("versions").entrySet()) {
            if (str(e.getValue().getAsJsonObject(), "file").equals(path)) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private int indexOf(String contId) {
        for (int i = 0; i < contents.size(); i++) {
            if (str(contents.get(i), "contId").equals(contId)) {
                return i;
            }
        }
        return -1;
    }

    /** A copy of list, the most liked first. */
    private List<JsonObject> byPraise(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> praises.get(str(b, "contId")) - praises.get(str(a, "contId")));
        return sorted;
    }

    private static <T> List<T> top(List<T> list, int n) {
        return list.subList(0, Math.min(n, list.size()));
    }

    private static JsonObject error(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        return o;
    }

    private void answer(HttpExchange ex, JsonObject o) throws IOException {
        if (!o.has("resultCode")) {
            o.addProperty("resultCode", "1");
            o.addProperty("resultMsg", "");
        }
        send(ex, 200, "application/json;charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The parameters of the query and of a form body; the first value of a name wins. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        String query = ex.getRequestURI().getRawQuery();
        for (String s : new String[]{query, body.toString("UTF-8")}) {
            for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
                int eq = pair.indexOf('=');
                p.putIfAbsent(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static int start(Map<String, String> p) {
        return p.containsKey("start") ? Integer.parseInt(p.get("start")) : 0;
    }

    private String abs(String path) {
        return path.startsWith("/") ? url() + path : path;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
