// Stand-in for the app's backend server, used for local runs and tests (not the real server).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** In-memory stand-in for the OTT backend: auth, channels, FM radio, bus station and history. */
public final class OttServer {
    public static final String PREFIX = "/tv/public/api/v1/";
    public static final int DEFAULT_PORT = 18089;
    public static final String DEFAULT_DATA = "stubs/server/data";

    private static OttServer running;

    private final int port;
    private final String base;
    private final HttpServer http;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();

    private final String channelsJson, fmsJson;
    private final JsonObject station, history;
    private final Set<String> channelIds = new HashSet<String>(), fmIds = new HashSet<String>();

    /** Users by lower-cased email. */
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>(); // token -> email key
    private final Map<String, String> resetCodes = new ConcurrentHashMap<String, String>(); // email key -> code
    private int nextId = 1;

    private static final class User {
        int id;
        String name, email, password;
    }

    public OttServer(int port, File dataDir) throws IOException {
        this.port = port;
        this.base = "http://127.0.0.1:" + port + PREFIX;
        if (!dataDir.isDirectory()) {
            throw new IOException("OTT server stand-in: data folder not found: " + dataDir.getAbsolutePath());
        }
        channelsJson = read(dataDir, "channels.json");
        fmsJson = read(dataDir, "fms.json");
        station = new JsonParser().parse(read(dataDir, "station.json")).getAsJsonObject();
        history = new JsonParser().parse(read(dataDir, "history.json")).getAsJsonObject();
        for (JsonElement cat : new JsonParser().parse(channelsJson).getAsJsonArray()) {
            for (JsonElement ch : cat.getAsJsonObject().getAsJsonArray("channels")) {
                channelIds.add(ch.getAsJsonObject().get("channel_id").getAsString());
            }
        }
        for (JsonElement cat : new JsonParser().parse(fmsJson).getAsJsonArray()) {
            for (JsonElement fm : cat.getAsJsonObject().getAsJsonArray("fms")) {
                fmIds.add(fm.getAsJsonObject().get("id").getAsString());
            }
        }
        for (JsonElement u : new JsonParser().parse(read(dataDir, "users.json")).getAsJsonArray()) {
            JsonObject o = u.getAsJsonObject();
            User user = new User();
            user.id = o.get("id").getAsInt();
            user.name = o.get("name").getAsString();
            user.email = o.get("email").getAsString();
            user.password = o.get("password").getAsString();
            users.put(key(user.email), user);
            nextId = Math.max(nextId, user.id + 1);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (OttServer.class) {
            if (running == this) running = null;
        }
    }

    public int port() {
        return port;
    }

    /** Base URL of the API, ending in a slash. */
    public String baseUrl() {
        return base;
    }

    /** The current unused reset code for an email (what the log line shows), or null. */
    public String lastResetCode(String email) {
        return resetCodes.get(key(email));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        OttServer s = new OttServer(port, data);
        s.start();
        System.out.println("OTT server stand-in on " + s.baseUrl());
    }

    /** Starts the stand-in once per JVM on 127.0.0.1:port; later calls return the same instance. */
    public static synchronized OttServer ensureStarted(int port) {
        if (running != null) {
            if (running.port != port) {
                throw new IllegalStateException("OTT server stand-in already running on port " + running.port
                        + ", asked for " + port);
            }
            return running;
        }
        String prop = System.getProperty("ott.data");
        File data = new File(prop != null && !prop.isEmpty() ? prop : DEFAULT_DATA);
        try {
            OttServer s = new OttServer(port, data);
            s.start();
            System.out.println("OTT server stand-in on " + s.baseUrl());
            running = s;
            return s;
        } catch (BindException e) {
            throw new IllegalStateException("OTT server stand-in: port " + port
                    + " on 127.0.0.1 is already in use by another process", e);
        } catch (IOException e) {
            throw new IllegalStateException("OTT server stand-in failed to start: " + e.getMessage(), e);
        }
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange raw) throws IOException {
        Exchange ex = null;
        String path = raw.getRequestURI().getPath();
        try {
            ex = new Exchange(raw);
            route(ex, path);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            if (ex != null && ex.status == 0) ex.message(500, "Server error: " + e);
        } finally {
            System.out.println(raw.getRequestMethod() + " " + raw.getRequestURI() + " -> "
                    + (ex == null ? 500 : ex.status));
            raw.close();
        }
    }

    private void route(Exchange ex, String path) throws IOException {
        List<String> seg = new ArrayList<String>();
        for (String s : path.split("/")) if (!s.isEmpty()) seg.add(s);
        List<String> prefix = new ArrayList<String>();
        for (String s : PREFIX.split("/")) if (!s.isEmpty()) prefix.add(s);
        if (seg.size() < prefix.size() || !seg.subList(0, prefix.size()).equals(prefix)) {
            ex.message(404, "Not found");
            return;
        }
        seg = seg.subList(prefix.size(), seg.size());
        int n = seg.size();
        String a = n > 0 ? seg.get(0) : "", b = n > 1 ? seg.get(1) : "", c = n > 2 ? seg.get(2) : "";

        if (n == 0) { // base path: GET history, POST logout
            if (!allow(ex, "GET", "POST") || !authed(ex)) return;
            if (ex.method.equals("GET")) historyFor(ex);
            else logout(ex);
        } else if (n == 1 && a.equals("login-ott")) {
            if (allow(ex, "POST")) login(ex);
        } else if (n == 1 && a.equals("register")) {
            if (allow(ex, "POST")) register(ex);
        } else if (n == 1 && a.equals("forget-password")) {
            if (!allow(ex, "GET", "POST")) return;
            if (ex.method.equals("GET")) sendResetCode(ex);
            else resetPassword(ex);
        } else if (n == 2 && a.equals("user") && b.equals("channels")) {
            if (allow(ex, "GET") && authed(ex)) ex.json(200, "{\"data\":" + channelsJson + "}");
        } else if (n == 3 && a.equals("channels") && c.equals("playable")) {
            if (allow(ex, "GET") && authed(ex)) playable(ex, channelIds, b, "channel", "Channel not found");
        } else if (n == 1 && a.equals("fms")) {
            if (allow(ex, "GET") && authed(ex)) ex.json(200, fmsJson);
        } else if (n == 3 && a.equals("fms") && c.equals("playable")) {
            if (allow(ex, "GET") && authed(ex)) playable(ex, fmIds, b, "fm", "Station not found");
        } else if (n == 1 && a.equals("station")) {
            if (allow(ex, "GET") && authed(ex)) {
                JsonObject o = station.deepCopy();
                o.addProperty("student_id", ex.query.containsKey("student_id") ? ex.query.get("student_id") : "");
                ex.json(200, o);
            }
        } else if (n == 3 && a.equals("stream") && (b.equals("channel") || b.equals("fm"))) {
            if (!allow(ex, "GET")) return;
            if ((b.equals("channel") ? channelIds : fmIds).contains(c)) ex.send(200, "audio/mpeg", Media.audio());
            else ex.message(404, "Not found");
        } else if (n == 2 && a.equals("img") && b.endsWith(".png") && b.length() > 4) {
            if (allow(ex, "GET")) ex.send(200, "image/png", Media.png(b.substring(0, b.length() - 4)));
        } else {
            ex.message(404, "Not found");
        }
    }

    private boolean allow(Exchange ex, String... methods) throws IOException {
        for (String m : methods) if (m.equals(ex.method)) return true;
        ex.ex.getResponseHeaders().set("Allow", String.join(", ", methods));
        ex.message(405, "Method not allowed");
        return false;
    }

    private boolean authed(Exchange ex) throws IOException {
        String t = ex.bearerToken();
        if (t != null && tokens.containsKey(t)) return true;
        ex.message(401, "Unauthenticated.");
        return false;
    }

    // ---------------------------------------------------------------- handlers

    private void login(Exchange ex) throws IOException {
        String email = ex.field("email"), password = raw(ex, "password"), type = ex.field("type");
        User u;
        synchronized (users) {
            u = users.get(key(email));
            if (type.equalsIgnoreCase("facebook") && !email.isEmpty()) {
                if (u == null) {
                    String name = ex.field("name");
                    u = addUser(name.isEmpty() ? email : name, email, "");
                }
            } else if (u == null || password.isEmpty() || !u.password.equals(password)) {
                u = null;
            }
        }
        if (u == null) {
            ex.message(401, "Invalid email or password");
            return;
        }
        String token = newToken();
        tokens.put(token, key(u.email));
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("name", u.name);
        user.addProperty("email", u.email);
        user.addProperty("group_id", 1);
        user.addProperty("balance", "0.00");
        JsonObject out = new JsonObject();
        out.add("user", user);
        out.addProperty("token", token);
        ex.json(200, out);
    }

    private void register(Exchange ex) throws IOException {
        String name = ex.field("name"), email = ex.field("email");
        String pw = raw(ex, "password"), pw2 = raw(ex, "password_confirmation");
        for (String f : new String[] {"name", "email", "password", "password_confirmation"}) {
            if (ex.field(f).isEmpty()) {
                ex.message(422, "The " + f.replace('_', ' ') + " field is required.");
                return;
            }
        }
        if (!pw.equals(pw2)) {
            ex.message(422, "The password confirmation does not match.");
            return;
        }
        synchronized (users) {
            if (users.containsKey(key(email))) {
                JsonObject o = new JsonObject();
                JsonArray arr = new JsonArray();
                arr.add("The email has already been taken.");
                o.add("email", arr);
                ex.json(422, o);
                return;
            }
            addUser(name, email, pw);
        }
        ex.message(201, "User registered");
    }

    private void sendResetCode(Exchange ex) throws IOException {
        String email = ex.field("email");
        boolean known;
        synchronized (users) {
            known = !email.isEmpty() && users.containsKey(key(email));
        }
        if (!known) {
            JsonObject o = new JsonObject();
            JsonArray arr = new JsonArray();
            arr.add("We can't find a user with that email address.");
            o.add("email", arr);
            ex.json(404, o);
            return;
        }
        String code = String.valueOf(100000 + random.nextInt(900000)); // never a leading zero
        resetCodes.put(key(email), code);
        System.out.println("reset code for " + email + ": " + code);
        ex.message(200, "Reset code sent");
    }

    private void resetPassword(Exchange ex) throws IOException {
        String email = ex.field("email"), code = ex.field("code");
        String pw = raw(ex, "password"), pw2 = raw(ex, "password_confirmation");
        String expected = resetCodes.get(key(email));
        if (email.isEmpty() || code.isEmpty() || expected == null || !expected.equals(code)) {
            ex.message(422, "Invalid verification code");
            return;
        }
        if (pw.isEmpty() || !pw.equals(pw2)) {
            ex.message(422, pw.isEmpty() ? "The password field is required." : "The password confirmation does not match.");
            return;
        }
        synchronized (users) {
            User u = users.get(key(email));
            if (u != null) u.password = pw;
        }
        resetCodes.remove(key(email));
        ex.message(200, "Password changed");
    }

    private void playable(Exchange ex, Set<String> ids, String id, String kind, String missing) throws IOException {
        if (!ids.contains(id)) {
            ex.message(404, missing);
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("link", base + "stream/" + kind + "/" + id);
        ex.json(200, o);
    }

    private void historyFor(Exchange ex) throws IOException {
        String sid = ex.query.containsKey("student_id") ? ex.query.get("student_id") : "";
        JsonObject o = history.deepCopy();
        o.addProperty("student_id", sid);
        if (o.has("check_in") && o.get("check_in").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("check_in")) e.getAsJsonObject().addProperty("student_id", sid);
        }
        ex.json(200, o);
    }

    private void logout(Exchange ex) throws IOException {
        tokens.remove(ex.bearerToken());
        JsonObject o = new JsonObject();
        o.addProperty("status_code", "200");
        o.addProperty("message", "Logged out");
        ex.json(200, o);
    }

    // ---------------------------------------------------------------- helpers

    private User addUser(String name, String email, String password) {
        User u = new User();
        u.id = nextId++;
        u.name = name;
        u.email = email;
        u.password = password;
        users.put(key(email), u);
        return u;
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    /** Untrimmed field value (passwords are compared exactly); empty when absent. */
    private static String raw(Exchange ex, String name) {
        String v = ex.fields.get(name);
        return v == null ? "" : v;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }

    private String read(File dir, String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        return text.replace("{base}", base);
    }
}
