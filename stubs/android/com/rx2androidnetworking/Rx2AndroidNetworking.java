/*
 * Stand-in for the Rx2AndroidNetworking library, which is not served here: just the members
 * AppApiHelper calls, doing real HTTP on OkHttp with Gson. Written for this project.
 */
package com.rx2androidnetworking;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Rx2AndroidNetworking {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private Rx2AndroidNetworking() {
    }

    public static RequestBuilder get(String url) {
        return new RequestBuilder("GET", url);
    }

    public static RequestBuilder post(String url) {
        return new RequestBuilder("POST", url);
    }

    /** The non-null fields of an object, under their serialized names. */
    private static Map<String, String> fields(Object object) {
        Map<String, String> map = new LinkedHashMap<>();
        JsonElement tree = GSON.toJsonTree(object);
        if (tree.isJsonObject()) {
            JsonObject json = tree.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    map.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                            ? entry.getValue().getAsString() : entry.getValue().toString());
                }
            }
        }
        return map;
    }

    public static final class RequestBuilder {
        private final String method;
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> query = new LinkedHashMap<>();
        private final Map<String, String> body = new LinkedHashMap<>();

        RequestBuilder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public RequestBuilder addHeaders(Object headerObject) {
            headers.putAll(fields(headerObject));
            return this;
        }

        public RequestBuilder addBodyParameter(Object bodyObject) {
            body.putAll(fields(bodyObject));
            return this;
        }

        public RequestBuilder addQueryParameter(String key, String value) {
            query.put(key, value);
            return this;
        }

        public ANRequest build() {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> entry : query.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            Request.Builder request = new Request.Builder().url(urlBuilder.build());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }
            if ("POST".equals(method)) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : body.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                request.post(form.build());
            }
            return new ANRequest(request.build());
        }
    }

    public static final class ANRequest {
        private final Request request;

        ANRequest(Request request) {
            this.request = request;
        }

        public <T> Single<T> getObjectSingle(final Class<T> type) {
            return Single.fromCallable(() -> GSON.fromJson(execute(), type));
        }

        public <T> Single<List<T>> getObjectListSingle(final Class<T> type) {
            return Single.fromCallable(() -> GSON.<List<T>>fromJson(execute(),
                    TypeToken.getParameterized(List.class, type).getType()));
        }

        /** The body of a 2xx answer; any other answer fails with its code and body. */
        private String execute() throws IOException {
            try (Response response = CLIENT.newCall(request).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx answer fails the Single with a plain IOException whose message
                    // holds the status code and body, unlike the library, which fails with an
                    // ANError that exposes the code and the error body through its own getters.
                    throw new IOException("HTTP " + response.code() + ": " + text);
                }
                return text;
            }
        }
    }
}
