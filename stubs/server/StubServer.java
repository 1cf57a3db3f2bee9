/*
 * Stand-in for the app's backend, for local runs and tests: a small HTTP server on 127.0.0.1 (plain
 * JDK com.sun.net.httpserver + Gson) that keeps its data in memory, loaded at start from
 * server/seed.json, and answers the api/app/v1|v2 endpoints and the minio upload the app calls with
 * the envelope {code, msg, data} (2000 = success, 9003 = unknown token).
 * Start: StubServer s = StubServer.start(0); s.baseUrl() -> "http://127.0.0.1:PORT/"; s.stop().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubServer {
    public static final int OK = 2000, BAD = 4001, TOKEN = 9003;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A request as the handlers see it: merged query/form/JSON/multipart fields and the caller. */
    public static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        byte[] file;
        String fileName, fileType;
        JsonObject user;

        public String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        public String need(String k, String msg) {
            String v = p(k);
            if (v.isEmpty()) throw new Fail(BAD, msg);
            return v;
        }

        public int pi(String k, int def) {
            try {
                return (int) Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String uid() {
            return s(user, "id");
        }
    }

    /** An error answer: code != 2000 with the message the app shows, and optional data. */
    public static final class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        public Fail(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A handler answers data (wrapped as success) or an Answer carrying its own message. */
    public interface Route {
        Object run(Req r);
    }

    public record Answer(String msg, Object data) {
    }

    private record Entry(boolean open, Route route) {
    }

    private record Stored(byte[] bytes, String type) {
    }

    final JsonObject db;
    final String fileBase;
    final long startedAt = System.currentTimeMillis();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, Entry> routes = new LinkedHashMap<>();
    private final Map<String, Stored> files = new ConcurrentHashMap<>();
    private final HttpServer http;
    private int seq = 1000;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        fileBase = "http://127.0.0.1:" + http.getAddress().getPort() + "/minio/file/";
        db = JsonParser.parseString(loadSeed().replace("{{files}}", fileBase)).getAsJsonObject();
        AppApi.register(this);
        LoanApi.register(this);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for ApiClient.baseUrl and Constants' minio host; ends with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last SMS code issued for a phone (what the SMS would carry), or null. */
    public String codeFor(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    /** The back office sends a user a message (its push announces it): a new unread record in the category alias. */
    public void sendMessage(String userId, String alias, String title) {
        arr("messages").add(o("record_id", nextId("m"), "user_id", userId, "alias", alias, "title", title, "content", title,
                "create_time", now(), "payload", o("b", alias, "c", title, "t", title)));
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("stub server on " + s.baseUrl());
    }

    private static String loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String f : new String[]{"stubs/server/seed.json", "seed.json"}) {
            if (Files.exists(Path.of(f))) return Files.readString(Path.of(f));
        }
        throw new IOException("server/seed.json not found");
    }

    void route(String path, boolean open, Route r) {
        routes.put(path, new Entry(open, r));
    }

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            int f = path.indexOf("minio/file/");
            if (f >= 0) {
                serveFile(ex, URLDecoder.decode(path.substring(f + 11), StandardCharsets.UTF_8));
                return;
            }
            Req r = parse(ex);
            int a = path.indexOf("api/app/");
            String key = a >= 0 ? path.substring(a) : path.contains("minio/object/upload") ? "minio/object/upload" : "";
            Entry e = routes.get(key);
            JsonObject out;
            if (e == null) {
                out = envelope(404, "接口不存在: " + path, null);
            } else {
                String token = r.headers.getOrDefault("accesstoken", "");
                String uid = tokens.get(token.isEmpty() ? r.headers.getOrDefault("token", "") : token);
                out = null;
                if (uid != null) r.user = find("users", "id", uid);
                if (!e.open && r.user == null) {
                    out = envelope(TOKEN, "登录已过期，请重新登录", null);
                } else {
                    try {
                        Object res;
                        synchronized (this) {
                            res = e.route.run(r);
                        }
                        out = res instanceof Answer ans ? envelope(OK, ans.msg(), ans.data()) : envelope(OK, "success", res);
                    } catch (Fail fail) {
                        out = envelope(fail.code, fail.getMessage(), fail.data);
                    }
                }
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException err) {
            send(ex, 200, "application/json;charset=utf-8",
                    GSON.toJson(envelope(500, "服务器错误: " + err, null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? new JsonObject() : json(data));
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        form(r.p, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(en ->
                        r.p.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
            } else {
                form(r.p, text);
            }
        }
        return r;
    }

    private static void form(Map<String, String> p, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: text parts become fields, the part with a filename becomes the file. */
    private static void multipart(Req r, byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fn.find()) {
                r.file = bytes;
                r.fileName = URLDecoder.decode(fn.group(1), StandardCharsets.UTF_8);
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                r.fileType = ct.find() ? ct.group(1) : "application/octet-stream";
            } else {
                r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Keeps an uploaded file in memory and answers the URL it is served back from. */
    String store(String key, byte[] bytes, String type) {
        files.put(key, new Stored(bytes, type == null || type.contains("*") ? guessType(key) : type));
        return fileBase + key;
    }

    boolean isStored(String url) {
        return url.startsWith(fileBase) && files.containsKey(url.substring(fileBase.length()));
    }

    private static String guessType(String key) {
        String k = key.toLowerCase();
        return k.endsWith(".png") ? "image/png" : k.endsWith(".mp4") ? "video/mp4" : k.matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        ex.getRequestBody().readAllBytes();
        Stored f = files.get(key);
        if (f == null && key.matches("seed/.*\\.(png|jpg)")) f = new Stored(seedImage(key), "image/png");
        if (f == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.type(), f.bytes());
        }
    }

    /** Seed pictures are drawn on demand: a plain picture in a colour taken from the name. */
    private static byte[] seedImage(String key) throws IOException {
        int w = 480, h = 320, c = key.hashCode();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int base = 0x303030 | (c & 0x8F8F8F);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean body = y > h / 2 - 30 && y < h / 2 + 50 && x > w / 6 && x < w * 5 / 6;
                boolean roof = y > h / 2 - 80 && y <= h / 2 - 30 && x > w / 3 && x < w * 2 / 3;
                boolean wheel = Math.hypot(x - w / 3.0, y - (h / 2.0 + 50)) < 28 || Math.hypot(x - w * 2 / 3.0, y - (h / 2.0 + 50)) < 28;
                img.setRGB(x, y, wheel ? 0x222222 : body || roof ? 0xF0F0F0 : base + y * 48 / h * 0x10101);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- small JSON helpers shared by the handlers ----

    JsonArray arr(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }

    JsonObject find(String table, String key, String value) {
        for (JsonElement e : arr(table)) {
            if (e.getAsJsonObject().has(key) && s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject cfg() {
        return db.getAsJsonObject("config");
    }

    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static JsonArray a(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String str) return new JsonPrimitive(str);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray arr = new JsonArray();
            c.forEach(x -> arr.add(json(x)));
            return arr;
        }
        return GSON.toJsonTree(v);
    }

    /** Builds an object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) o.add((String) kv[n], json(kv[n + 1]));
        return o;
    }

    static boolean matches(String keyword, String... fields) {
        if (keyword.isEmpty()) return true;
        for (String f : fields) {
            if (f != null && f.toLowerCase().contains(keyword.toLowerCase())) return true;
        }
        return false;
    }

    /** One page of a list: page_num/page_size (or pageNo/pageSize), 20 by default. */
    static JsonObject page(List<JsonElement> all, Req r) {
        int num = Math.max(1, r.pi("page_num", r.pi("pageNo", 1)));
        int size = Math.max(1, r.pi("page_size", r.pi("pageSize", 20)));
        List<JsonElement> slice = new ArrayList<>();
        for (int n = (num - 1) * size; n < Math.min(all.size(), num * size); n++) slice.add(all.get(n));
        return o("list", slice, "total", all.size(), "page_num", num, "page_size", size,
                "hasNextPage", num * size < all.size());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
