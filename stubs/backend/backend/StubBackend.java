/*
 * Stand-in for the app's API server (not available here): a small HTTP server on 127.0.0.1 that
 * answers the paths the app's Retrofit interfaces call with the envelope
 * {"responseCode":200,"msg":...,"datas":...}. State lives in memory, seeded from seed.json;
 * responseCode 9999 means the token is missing or expired. Each area registers its endpoints
 * (CoreEndpoints, ...). Run it alone with `mvn -q test-compile exec:java@backend`.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * The constructor loads the seed, lets each endpoint class add Routes through on(), and then
 * starts an HttpServer that sends every request to serve(). serve() records the path and hands
 * /files/ and /images/ paths to serveFile(). Any other path goes to the first Route whose method
 * and path segments match; a PUT route also takes PATCH, and {name} segments fill Request.path.
 * The handler runs while holding the StubBackend lock, the same lock that reset(), seed(), login()
 * and the session lookups take, so handlers see data and sessions unchanged by other threads. A
 * Failure becomes its code and message under HTTP 200. Any other runtime error, or a path listed
 * in failing, gives 500, and a path with no matching route gives 404. A Counted result adds total
 * beside datas, and every {base} in the JSON is replaced by the server's URL.
 */
public class StubBackend {

    public static final String URL_PROPERTY = "member.api.url";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StubBackend shared;

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    /** token -> member code of a signed-in member */
    private final Map<String, String> sessions = new HashMap<>();
    /** every path asked for, in order */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public JsonObject data;

    public StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        reset();
        CoreEndpoints.register(this);
        ForumEndpoints.register(this);
        NewsEndpoints.register(this);
        UserEndpoints.register(this);
        MallEndpoints.register(this);
        OrderEndpoints.register(this);
        ShopEndpoints.register(this);
        ChatEndpoints.register(this);
        server.start();
    }

    /** One server for the whole JVM, on a free port, with the app's base-URL setting pointed at it. */
    public static synchronized StubBackend shared() {
        if (shared == null) {
            try {
                shared = new StubBackend(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(URL_PROPERTY, shared.url());
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        StubBackend backend = new StubBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in backend at " + backend.url() + " (start the app with -D" + URL_PROPERTY + "=" + backend.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Puts the state back to the seed data and signs everybody out. */
    public synchronized void reset() {
        try (InputStream in = StubBackend.class.getResourceAsStream("seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sessions.clear();
        requests.clear();
        failing.clear();
        smsCodes.clear();
        files.clear();
        ChatEndpoints.loadIm(this);
    }

    /** Replaces one top-level entry of the state with the given JSON, until reset. */
    public synchronized void seed(String key, String json) {
        data.add(key, JsonParser.parseString(json));
    }

    /** Paths that answer with a server error until reset, as a failing server would. */
    public final Set<String> failing = Collections.synchronizedSet(new HashSet<>());

    /** SMS codes sent, by phone number: the stand-in's "inbox". */
    public final Map<String, String> smsCodes = new HashMap<>();

    /** Signs in the member with this phone number, as a finished SMS login does, and gives the token. */
    public synchronized String login(String phone) {
        for (JsonElement member : data.getAsJsonArray("members")) {
            if (phone.equals(member.getAsJsonObject().get("memberPhone").getAsString())) {
                return startSession(member.getAsJsonObject().get("memberCode").getAsString());
            }
        }
        throw new IllegalArgumentException("no member with phone " + phone);
    }

    /** The member is also the IM user signed in on the device. */
    synchronized String startSession(String memberCode) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, memberCode);
        com.tencent.imsdk.service.ImService.signIn(memberCode);
        return token;
    }

    public synchronized void expire(String token) {
        sessions.remove(token);
    }

    static JsonObject member(StubBackend backend, String memberCode) {
        for (JsonElement member : backend.data.getAsJsonArray("members")) {
            if (memberCode.equals(member.getAsJsonObject().get("memberCode").getAsString())) return member.getAsJsonObject();
        }
        throw new Failure(404, "会员不存在");
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
    }

    /** The file parts of a multipart/form-data body. */
    static List<byte[]> multipartFiles(Request request) {
        List<byte[]> files = new ArrayList<>();
        int at = request.contentType.indexOf("boundary=");
        if (at < 0) return files;
        byte[] boundary = ("--" + request.contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(request.raw, StandardCharsets.ISO_8859_1);
        String mark = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(mark))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("filename=")) continue;
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            files.add(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return files;
    }

    public void on(String method, String pathTemplate, Handler handler) {
        routes.add(new Route(method, pathTemplate.split("/"), handler));
    }

    /** A page whose envelope also carries the total count at the top level, beside datas. */
    static final class Counted {
        final Object datas;
        final int total;

        Counted(Object datas, int total) {
            this.datas = datas;
            this.total = total;
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    /** A failed call: its code and message go into the envelope. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public class Request {
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final JsonElement body;
        public final byte[] raw;
        public final String contentType;
        final String token;

        Request(HttpExchange exchange, byte[] rawBytes) {
            raw = rawBytes;
            contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String rawBody = contentType.startsWith("multipart/") ? "" : new String(rawBytes, StandardCharsets.UTF_8);
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            body = rawBody.isEmpty() ? null : JsonParser.parseString(rawBody);
            token = exchange.getRequestHeaders().getFirst("Authorization");
        }

        public JsonObject bodyObject() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The signed-in member's code, or null when the request carries no valid token. */
        public String memberCodeOrNull() {
            synchronized (StubBackend.this) {
                return token == null ? null : sessions.get(token);
            }
        }

        /** The signed-in member's code; a missing or unknown token fails with 9999. */
        public String memberCode() {
            synchronized (StubBackend.this) {
                String code = token == null ? null : sessions.get(token);
                if (code == null) {
                    throw new Failure(9999, "登录已过期,请重新登录");
                }
                return code;
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        byte[] rawBody = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("/files/") || path.startsWith("/images/")) {
            serveFile(exchange, path);
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        try {
            Route route = null;
            Request request = new Request(exchange, rawBody);
            for (Route candidate : routes) {
                if (candidate.matches(method, path, request.path)) {
                    route = candidate;
                    break;
                }
            }
            if (failing.contains(path)) {
                throw new IllegalStateException("server error");
            } else if (route == null) {
                status = 404;
                envelope.put("responseCode", 404);
                envelope.put("msg", "no such path: " + method + " " + path);
            } else {
                Object datas;
                synchronized (this) {
                    datas = route.handler.handle(request);
                }
                envelope.put("responseCode", 200);
                envelope.put("msg", "success");
                if (datas instanceof Counted) {
                    envelope.put("total", ((Counted) datas).total);
                    datas = ((Counted) datas).datas;
                }
                envelope.put("datas", datas);
            }
        } catch (Failure failure) {
            envelope.put("responseCode", failure.code);
            envelope.put("msg", failure.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.put("responseCode", 500);
            envelope.put("msg", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(envelope).replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Files uploaded through the API, by name. */
    public final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<>());

    /** Uploaded files from memory, placeholder images from the images folder beside this class. */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] bytes = files.get(name);
        if (bytes == null && path.startsWith("/images/")) {
            try (InputStream in = StubBackend.class.getResourceAsStream("images/" + name)) {
                bytes = in == null ? null : in.readAllBytes();
            }
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String[] parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
        }

        boolean matches(String requestMethod, String path, Map<String, String> params) {
            if (!method.equals(requestMethod) && !(method.equals("PUT") && requestMethod.equals("PATCH"))) {
                return false;
            }
            String[] actual = path.replaceAll("^/+", "").split("/");
            if (actual.length != parts.length) {
                return false;
            }
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    found.put(parts[i].substring(1, parts[i].length() - 1), decode(actual[i]));
                } else if (!parts[i].equals(actual[i])) {
                    return false;
                }
            }
            params.putAll(found);
            return true;
        }
    }
}
