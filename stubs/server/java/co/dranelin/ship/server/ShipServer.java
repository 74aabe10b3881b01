// Stand-in for the ship app's server, which the app names under unreachable .example hosts; written from the app's calls.
// It answers /api/api/<Controller>/<Action> (hosts ignored; Api.java), the web views' pages (Pages.java) and uploaded
// files (/files/<name>), bound to 127.0.0.1, with its data in memory, seeded from /seed.json on the class path.
// Alone: java -cp fastjson-1.2.83.jar:<classes>:<resources> co.dranelin.ship.server.ShipServer [port] [seed.json]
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ShipServer {
    /** Key of the Sign (the app's ToastUtils.encrypt): AES/ECB/PKCS5Padding over these 16 ASCII bytes, hex output. */
    public static final String SIGN_KEY = "DranelinShip2016";
    private static final String TABLES = "users ships schedules goods favourites orders evaluations verifications codes ports goodsTypes";

    private final HttpServer http;
    private final ExecutorService pool;
    final JSONObject db;                                   // the tables, plus LoginKeys (key -> UserId)
    final Map<String, byte[]> files = new HashMap<>();     // uploads by stored name
    final Map<String, String> lastCodes = new HashMap<>(); // phone -> last verification code
    final Api api;
    final Pages pages;

    private ShipServer(int port, JSONObject seed) throws IOException {
        db = seed;
        for (String t : TABLES.split(" ")) if (db.getJSONArray(t) == null) db.put(t, new JSONArray());
        if (db.getJSONObject("LoginKeys") == null) db.put("LoginKeys", new JSONObject());
        api = new Api(this);
        pages = new Pages(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "ship-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) seeded from /seed.json on the class path. */
    public static ShipServer start(int port) throws IOException {
        try (InputStream in = ShipServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path");
            return start(port, in);
        }
    }

    public static ShipServer start(int port, InputStream seed) throws IOException {
        return new ShipServer(port, expandDates(JSON.parseObject(new String(seed.readAllBytes(), UTF_8))));
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The data: JSONArrays named in TABLES and the JSONObject LoginKeys. Synchronize on the server to change it. */
    public JSONObject store() { return db; }

    /** The last verification code sent to this phone, or null. */
    public synchronized String lastCode(String phone) { return lastCodes.get(phone); }

    /** An uploaded file by its stored name (the end of its ReFileName URL), or null. */
    public synchronized byte[] file(String name) { return files.get(name); }

    /** The user (row of users) holding this login key, or null. */
    public synchronized JSONObject userOfKey(String key) { return api.userByKey(key); }

    /** What the app's SignGenerator sends for this login key: encrypt(key + "/" + now in millis). */
    public static String sign(String loginKey) { return encrypt(loginKey + "/" + System.currentTimeMillis()); }

    public static String encrypt(String plain) {
        StringBuilder sb = new StringBuilder();
        for (byte b : aes(Cipher.ENCRYPT_MODE, plain.getBytes(UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** The text inside a Sign, or null when it is none. */
    public static String decrypt(String hex) {
        if (hex == null || hex.isEmpty() || !hex.matches("([0-9a-fA-F]{32})+")) return null;
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        try { return new String(aes(Cipher.DECRYPT_MODE, b), UTF_8); } catch (IllegalStateException e) { return null; }
    }

    private static byte[] aes(int mode, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(SIGN_KEY.getBytes(ISO_8859_1), "AES"));
            return c.doFinal(in);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** The app's Md5Helper.small16md5: hex digits 8..24 of the lower-case MD5 of the UTF-8 text. */
    public static String small16md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) sb.append(String.format("%02x", b));
            return sb.substring(8, 24);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ShipServer s;
        if (args.length > 1) try (InputStream in = Files.newInputStream(Paths.get(args[1]))) { s = start(port, in); }
        else s = start(port);
        System.out.println("ShipServer listening on " + s.baseUrl() + " (the app's ship.server setting)");
    }

    /** A request's fields (query, urlencoded or multipart form, JSON body), names matched case-insensitively. */
    static final class Req {
        final Map<String, Object> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final List<String> fileNames = new ArrayList<>();
        final List<byte[]> fileData = new ArrayList<>();

        String t(String k) { return fields.get(k) == null ? "" : String.valueOf(fields.get(k)).trim(); }
        boolean has(String k) { return !t(k).isEmpty(); }
        int i(String k, int def) { try { return has(k) ? Integer.parseInt(t(k)) : def; } catch (NumberFormatException e) { return def; } }
    }

    /** A wrong request: answered with RetCode code (not 0), RetMsg and HTTP status. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code, status;
        final transient Object data;
        Fail(int code, String msg) { this(code, msg, null, 200); }
        Fail(int code, String msg, Object data, int status) { super(msg, null, false, false); this.code = code; this.data = data; this.status = status; }
    }

    private void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), lp = path.toLowerCase();
            byte[] file = lp.startsWith("/files/") ? file(path.substring(7)) : null;
            if (file != null) { send(ex, 200, "image/jpeg", file); return; }
            Req r = parse(ex);
            String out;
            int status = 200;
            if (lp.startsWith("/api/api/")) {
                String action = lp.substring(9).replaceAll("/+$", "");
                JSONObject reply;
                synchronized (this) {
                    try { reply = api.call(action, r); } catch (Fail f) { reply = Api.reply(f.code, f.getMessage(), f.data); status = f.status; }
                    api.mirror(action, reply);
                    out = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
                }
                System.out.println("[ShipServer] " + path + " " + JSON.toJSONString(r.fields) + " -> " + reply.get("RetCode"));
            } else synchronized (this) { out = pages.page(lp, r); }
            if (out == null) send(ex, 404, "application/json; charset=utf-8", "{\"RetCode\":404,\"RetMsg\":\"没有这个地址\"}".getBytes(UTF_8));
            else send(ex, status, out.startsWith("{") ? "application/json; charset=utf-8" : "text/html; charset=utf-8", out.getBytes(UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, 500, "application/json; charset=utf-8", "{\"RetCode\":500,\"RetMsg\":\"服务器出错\"}".getBytes(UTF_8)); } catch (IOException ignored) { }
        } finally { ex.close(); }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), text = new String(body, UTF_8).trim();
        Matcher boundary = Pattern.compile("(?i)multipart/.*boundary=\"?([^\";]+)").matcher(type);
        if (boundary.find()) multipart(new String(body, ISO_8859_1), "--" + boundary.group(1), r);
        else if (text.startsWith("{")) r.fields.putAll(JSON.parseObject(text));
        else form(text, r);
        return r;
    }

    private static void form(String s, Req r) {
        if (s != null && !s.isEmpty()) for (String p : s.split("&")) {
            int eq = p.indexOf('=');
            if (!p.isEmpty()) r.fields.put(URLDecoder.decode(eq < 0 ? p : p.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(p.substring(eq + 1), UTF_8));
        }
    }

    /** Parts of a multipart body (read as ISO-8859-1, so each char is one byte): files whatever their name, and fields. */
    private static void multipart(String body, String delim, Req r) {
        for (String part : body.split(Pattern.quote(delim))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) continue;
            String h = new String(part.substring(0, head).getBytes(ISO_8859_1), UTF_8);
            byte[] data = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(h), file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(h);
            if (file.find()) { r.fileNames.add(file.group(1)); r.fileData.add(data); }
            else r.fields.put(name.find() ? name.group(1) : "", new String(data, UTF_8));
        }
    }

    /** Seed strings "today", "today-3", "today+5 09:30" become dates counted from the day the server starts. */
    private static JSONObject expandDates(JSONObject seed) {
        Pattern p = Pattern.compile("^today([+-]\\d+)?(.*)$");
        for (Object table : seed.values())
            if (table instanceof JSONArray) for (Object row : (JSONArray) table)
                for (Map.Entry<String, Object> e : ((JSONObject) row).entrySet()) {
                    Matcher m = p.matcher(String.valueOf(e.getValue()));
                    if (e.getValue() instanceof String && m.matches())
                        e.setValue(LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""))) + m.group(2));
                }
        return seed;
    }
}
