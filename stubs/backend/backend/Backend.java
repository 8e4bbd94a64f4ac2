/*
 * Replacement of the app's backend server for this build (the real one behind ApiConfig.baseUrl cannot be
 * reached). A small HTTP server on the JDK's com.sun.net.httpserver with in-memory state, written from
 * the app's callers (api/DoubleDateApi, manager/BaseRequest, beans/**) and shared/survey/endpoints.md.
 *
 * Wire choices shared with volley.GsonProvider (the app side must do the same):
 *  - The app reaches this server through the system property "doubledate.api" (read in ApiConfig where
 *    baseUrl is built), e.g. -Ddoubledate.api=http://127.0.0.1:8765
 *  - Every request is POST with a form body (application/x-www-form-urlencoded, UTF-8). A JSON object body
 *    and the query string are read too; trailing "/key/value" path segments are read as parameters.
 *  - The session token (User.userToken, stored by the app under "user_token") travels as the FORM
 *    PARAMETER "user_token", added by GsonProvider to every request when the stored token is not empty.
 *    No header is read. An endpoint that needs a user and gets no known token answers code 401.
 *  - Every answer is HTTP 200, Content-Type application/json; charset=utf-8, body {code, msg, data}.
 *    code 200 = success; the error codes are those the app reacts to (401, 403, 410, 411, 412, 430, 431,
 *    432, 440 = order unpaid, 45x = business error whose msg is shown).
 *  - JSON keys are the beans' Java field names as written (Gson's default naming, no naming policy):
 *    picPath, userId1, order_info ...; the fields with @SerializedName("double") are sent as "double".
 *    Ids are strings of digits.
 *
 * Run: java -cp <gson jar>:<classes> backend.Backend <port>   (listens on 127.0.0.1:<port>)
 * In the same JVM: Backend.start(port) / Backend.stop(); a test may mark a pay order paid with
 * Backend.markPaid(orderId) (nothing else does: the payment service is not reachable here), and read the
 * stored notes that no endpoint lists (reports, feedback, analytics records) with Backend.notes(kind).
 * The seed data (config, channels, official activities) is read from the file named by the system
 * property "doubledate.api.seed", else the class path resource /backend/seed.json, else
 * stubs/backend/backend/seed.json under the working directory.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    static final String TOKEN_PARAM = "user_token";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;
    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        Users.register(ROUTES);
        Activities.register(ROUTES);
        Matches.register(ROUTES);
        Social.register(ROUTES);
        Partners.register(ROUTES);
        Money.register(ROUTES);
    }

    private Backend() {
    }

    /** One endpoint: returns the data of the answer, or throws Fail for an error answer. */
    interface Route {
        Object call(Req q) throws Fail;
    }

    /** An error answer: code, msg and (rarely) data. */
    static final class Fail extends Exception {
        final int code;
        final Object data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: its parameters, the store and the session user (if the token is known). */
    static final class Req {
        final Map<String, String> p;
        final Store s;
        final Store.User user;

        Req(Map<String, String> p, Store s) {
            this.p = p;
            this.s = s;
            String token = p.get(TOKEN_PARAM);
            this.user = token == null ? null : s.userByToken(token);
        }

        /** The value, or null when absent, empty or the text "null". */
        String str(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        String need(String k) throws Fail {
            String v = str(k);
            if (v == null) {
                throw new Fail(450, "缺少参数 " + k);
            }
            return v;
        }

        int num(String k, int def) throws Fail {
            String v = str(k);
            if (v == null) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(450, "参数错误 " + k);
            }
        }

        /** The session user; 401 when the request carries no known token. */
        Store.User me() throws Fail {
            if (user == null) {
                throw new Fail(401, "请先登录");
            }
            return user;
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: backend.Backend <port>");
            System.exit(2);
        }
        int port = start(Integer.parseInt(args[0]));
        System.out.println("backend listening on http://127.0.0.1:" + port);
    }

    /** Starts the server on 127.0.0.1 with fresh state; port 0 picks a free port. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            stop();
        }
        store = new Store(Seed.load());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", Backend::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            store = null;
        }
    }

    /** For a test's own call: marks a pay order paid, as the payment service would. */
    public static synchronized boolean markPaid(String orderId) {
        if (store == null) {
            return false;
        }
        synchronized (store) {
            Store.PayOrder o = store.orders.get(orderId);
            if (o == null) {
                return false;
            }
            o.paid = true;
            return true;
        }
    }

    /** For a test's own check: the fields of the stored notes of a kind (storeReport, feedBack ...), oldest first, with "by" = the sender. */
    public static synchronized java.util.List<Map<String, String>> notes(String kind) {
        java.util.List<Map<String, String>> out = new java.util.ArrayList<>();
        if (store != null) {
            synchronized (store) {
                for (Store.Note n : store.notes) {
                    if (n.kind.equals(kind)) {
                        Map<String, String> fields = new HashMap<>(n.fields);
                        fields.put("by", n.userId);
                        out.add(fields);
                    }
                }
            }
        }
        return out;
    }

    private static void handle(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> params = new HashMap<>();
            readForm(ex.getRequestURI().getRawQuery(), params);
            String route = splitPath(path, params);
            readBody(ex, params);
            Store s = store;
            Route r = ROUTES.get(route);
            Object data;
            if (s == null) {
                throw new Fail(500, "server stopped");
            }
            synchronized (s) {
                if (r == null) {
                    throw new Fail(404, "no such endpoint " + route);
                }
                data = r.call(new Req(params, s));
            }
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            answer.add("data", toJson(data));
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
            answer.add("data", toJson(f.data));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("code", 500);
            answer.addProperty("msg", "server error: " + e);
        }
        if (Boolean.getBoolean("doubledate.api.log")) System.out.println("[backend] " + ex.getRequestURI().getRawPath() + " -> " + answer.get("code"));
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonElement toJson(Object data) {
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        return GSON.toJsonTree(data);
    }

    /** "/v3/user/login/k/v" -> route "/v3/user/login", params k=v. */
    private static String splitPath(String path, Map<String, String> params) {
        String[] seg = path.split("/");
        // seg[0] is empty, seg[1..3] = v3, domain, action
        if (seg.length <= 4) {
            return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        }
        for (int i = 4; i + 1 < seg.length; i += 2) {
            params.putIfAbsent(decode(seg[i]), decode(seg[i + 1]));
        }
        return "/" + seg[1] + "/" + seg[2] + "/" + seg[3];
    }

    private static void readBody(HttpExchange ex, Map<String, String> params) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
        }
        String body = buf.toString(StandardCharsets.UTF_8).trim();
        if (body.isEmpty()) {
            return;
        }
        if (body.startsWith("{")) {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            readForm(body, params);
        }
    }

    private static void readForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
