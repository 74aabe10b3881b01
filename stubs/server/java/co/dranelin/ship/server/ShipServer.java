// Stand-in for the ship app's server, which the app names under unreachable .example hosts; written from the app's calls.
// It answers /api/api/<Controller>/<Action> (hosts ignored, see Api.java), the web views' pages (Pages.java)
// and the uploaded files under /files/<name>, keeping its data in memory, seeded from /seed.json on the class path.
// Alone: java -cp fastjson-1.2.83.jar:<classes> co.dranelin.ship.server.ShipServer [port] [seed.json]  (port 0 = a free one)
package co.dranelin.ship.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShipServer {
    /** AES key of the Sign (ToastUtils.encrypt): AES/ECB/PKCS5Padding over these 16 ASCII bytes, output in hex. */
    public static final String SIGN_KEY = "DranelinShip2016";

    private final HttpServer http;
    private final ExecutorService pool;
    final JSONObject db;                                  // tables by name (see seed.json), plus "LoginKeys"
    final Map<String, byte[]> files = new HashMap<>();    // uploaded files by stored name
    final Map<String, String> lastCodes = new HashMap<>(); // phone -> last six-digit code
    final Api api;
    final Pages pages;

    private ShipServer(int port, JSONObject seed) throws IOException {
        db = seed;
        for (String t : new String[]{"users", "ships", "schedules", "goods", "favourites", "orders", "evaluations",
                "verifications", "codes", "ports", "goodsTypes"})
            if (db.getJSONArray(t) == null) db.put(t, new JSONArray());
        if (db.getJSONObject("LoginKeys") == null) db.put("LoginKeys", new JSONObject());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api = new Api(this);
        pages = new Pages(this);
        api.normalizeSeed();
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "ship-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    // ---- API for tests and main ------------------------------------------------------------------------------

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed from the class path (/seed.json). */
    public static ShipServer start(int port) throws IOException {
        try (InputStream in = ShipServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the class path");
            return start(port, in);
        }
    }

    public static ShipServer start(int port, InputStream seed) throws IOException {
        return new ShipServer(port, expandDates(JSON.parseObject(new String(seed.readAllBytes(), StandardCharsets.UTF_8))));
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The in-memory data: JSONArrays users, ships, schedules, goods, favourites, orders, evaluations, verifications,
     *  codes, ports, goodsTypes, and the JSONObject LoginKeys (login key -> UserId). Lock on the server to change it. */
    public JSONObject store() { return db; }

    /** The last verification code sent to this phone, or null. */
    public synchronized String lastCode(String phone) { return lastCodes.get(phone); }

    /** An uploaded file by its stored name (the last path segment of ReFileName), or null. */
    public synchronized byte[] file(String name) { return files.get(name); }

    /** The user (a row of "users") that holds this login key, or null. */
    public synchronized JSONObject userOfKey(String key) { return api.userByKey(key); }

    /** What the app's SignGenerator sends: encrypt(loginKey + "/" + now). */
    public static String sign(String loginKey) { return encrypt(loginKey + "/" + System.currentTimeMillis()); }

    public static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
            StringBuilder sb = new StringBuilder();
            for (byte b : c.doFinal(plain.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** The plain text of a Sign, or null when it is not one. */
    public static String decrypt(String hex) {
        try {
            if (hex == null || hex.isEmpty() || hex.length() % 32 != 0) return null;
            byte[] b = new byte[hex.length() / 2];
            for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
            return new String(c.doFinal(b), StandardCharsets.UTF_8);
        } catch (Exception e) { return null; }
    }

    /** The app's Md5Helper.small16md5: hex digits 8..24 of the lower-case MD5 of the UTF-8 text. */
    public static String small16md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.substring(8, 24);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ShipServer s;
        if (args.length > 1) try (InputStream in = Files.newInputStream(Paths.get(args[1]))) { s = start(port, in); }
        else s = start(port);
        System.out.println("ShipServer listening on " + s.baseUrl() + " (set -Dship.server=" + s.baseUrl() + " in the app)");
    }

    // ---- HTTP plumbing --------------------------------------------------------------------------------------

    /** A request's fields (query, urlencoded or multipart form, JSON body), names matched case-insensitively. */
    static final class Req {
        final Map<String, Object> f = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final List<String[]> fileNames = new ArrayList<>();
        final List<byte[]> fileData = new ArrayList<>();

        String s(String k) { Object v = f.get(k); return v == null ? "" : String.valueOf(v); }
        String t(String k) { return s(k).trim(); }
        boolean has(String k) { return !t(k).isEmpty(); }
        int i(String k, int def) {
            try { return has(k) ? Integer.parseInt(t(k)) : def; } catch (NumberFormatException e) { return def; }
        }
    }

    /** A wrong request: answered with RetCode code (never 0) and RetMsg. */
    static final class Fail extends RuntimeException {
        final int code, status;
        final Object data;
        Fail(int code, String msg) { this(code, msg, null, 200); }
        Fail(int code, String msg, Object data, int status) {
            super(msg, null, false, false);
            this.code = code; this.data = data; this.status = status;
        }
    }

    private void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), lp = path.toLowerCase(Locale.ROOT);
            if (lp.startsWith("/files/")) {
                byte[] b = file(path.substring(7));
                if (b == null) send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), b);
                return;
            }
            Req r = parse(ex);
            if (lp.startsWith("/api/api/")) {
                JSONObject reply;
                int status = 200;
                synchronized (this) {
                    try { reply = api.call(lp.substring(9), r); } catch (Fail f) {
                        reply = Api.reply(f.code, f.getMessage(), f.data);
                        status = f.status;
                    }
                    api.mirror(lp.substring(9), reply);
                }
                System.out.println("[ShipServer] " + path + " " + JSON.toJSONString(r.f) + " -> " + reply.get("RetCode"));
                send(ex, status, "application/json; charset=utf-8",
                        JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String html;
            synchronized (this) { html = pages.page(lp, r); }
            if (html == null) send(ex, 404, "application/json; charset=utf-8",
                    "{\"RetCode\":404,\"RetMsg\":\"没有这个地址\"}".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, 500, "application/json; charset=utf-8",
                    "{\"RetCode\":500,\"RetMsg\":\"服务器出错\"}".getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
        } finally { ex.close(); }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".gif") ? "image/gif" : "application/octet-stream";
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            if (m.find()) multipart(body, m.group(1), r);
        } else if (ct.contains("json") || text.startsWith("{")) {
            try { r.f.putAll(JSON.parseObject(text)); } catch (Exception e) { throw new IOException("bad JSON body", e); }
        } else form(text, r);
        return r;
    }

    private static void form(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String p : s.split("&")) {
            int eq = p.indexOf('=');
            if (p.isEmpty()) continue;
            r.f.put(dec(eq < 0 ? p : p.substring(0, eq)), eq < 0 ? "" : dec(p.substring(eq + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head);
            Matcher fn = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            String n = name.find() ? name.group(1) : "";
            if (fn.find()) {
                r.fileNames.add(new String[]{n, fn.group(1)});
                r.fileData.add(data);
            } else r.f.put(n, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Seed strings "today", "today-3", "today+5 09:30" become dates relative to the day the server starts. */
    private static JSONObject expandDates(JSONObject seed) {
        Pattern p = Pattern.compile("^today([+-]\\d+)?(.*)$");
        for (Object table : seed.values()) {
            if (!(table instanceof JSONArray)) continue;
            for (Object row : (JSONArray) table) {
                if (!(row instanceof JSONObject)) continue;
                for (Map.Entry<String, Object> e : ((JSONObject) row).entrySet()) {
                    if (!(e.getValue() instanceof String)) continue;
                    Matcher m = p.matcher((String) e.getValue());
                    if (m.matches()) e.setValue(LocalDate.now().plusDays(m.group(1) == null ? 0
                            : Integer.parseInt(m.group(1).replace("+", ""))) + m.group(2));
                }
            }
        }
        return seed;
    }
}
