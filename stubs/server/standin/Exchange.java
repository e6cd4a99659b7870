// Stand-in for the app's backend server, used for local runs and tests (not the real server).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: parsed query and body fields, plus helpers to answer it. */
final class Exchange {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final HttpExchange ex;
    final String method;
    final Map<String, String> query;
    final Map<String, String> fields = new LinkedHashMap<String, String>();
    int status;

    Exchange(HttpExchange ex) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        this.query = parseForm(ex.getRequestURI().getRawQuery());
        fields.putAll(query);
        String body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String trimmed = body.trim();
        if (trimmed.isEmpty()) return;
        if ((type != null && type.toLowerCase().contains("json")) || trimmed.startsWith("{")) {
            try {
                JsonElement root = new JsonParser().parse(trimmed);
                if (root.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (v == null || v.isJsonNull()) continue;
                        fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (RuntimeException bad) {
                // malformed JSON: treat as no fields
            }
        } else {
            fields.putAll(parseForm(trimmed));
        }
    }

    /** Field value, trimmed; empty string when absent. */
    String field(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    String bearerToken() {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) return null;
        h = h.trim();
        if (!h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String t = h.substring(7).trim();
        return t.isEmpty() ? null : t;
    }

    void json(int code, Object body) throws IOException {
        String text = body instanceof String ? (String) body : GSON.toJson(body);
        send(code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void message(int code, String msg) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("message", msg);
        json(code, o);
    }

    void send(int code, String contentType, byte[] bytes) throws IOException {
        status = code;
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(k), decode(v));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
