/*
 * Stand-in for the app's web API, whose servers can't be had here. A small HTTP server on 127.0.0.1
 * that answers the endpoints the app calls (the paths of unnamed/ApiUrls, firebase/register, the
 * country and language lists, the commerce check, a plain sign-in and plain web pages) from the
 * data set in data/*.json beside this file. Writes change the in-memory copy of that data.
 *
 * In-process: String base = WebApiServer.start(0); System.setProperty("serviceit.baseUrl", base);
 * From the command line: java ... com.lenovo.serviceit.stub.server.WebApiServer [port]
 */
package com.lenovo.serviceit.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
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
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class WebApiServer {

    /** The system property that AppConfig reads the base URL from. */
    public static final String BASE_URL_PROPERTY = "serviceit.baseUrl";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static WebApiServer running;

    final HttpServer http;
    final String baseUrl;
    final WebApiRoutes routes;

    private WebApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        routes = new WebApiRoutes(new WebApiData(baseUrl), baseUrl);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "web-api-stub");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * Starts the server with a fresh copy of the data set (port 0 takes a free port), stopping one
     * started before, and returns its base URL, e.g. "http://127.0.0.1:8080/".
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        running = new WebApiServer(port);
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** What the running server has stored of a kind (e.g. "diagnoseLog"), as JSON text; "[]" when none. */
    public static synchronized String received(String kind) {
        return running == null ? "[]" : running.routes.data.received(kind).toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("web API stand-in at " + start(port));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = Call.read(exchange);
            reply = routes.dispatch(call);
        } catch (Exception | StackOverflowError e) {
            reply = Reply.error(500, "server error: " + e);
        }
        Headers out = exchange.getResponseHeaders();
        out.set("Content-Type", reply.contentType);
        // no kept-alive connections: a server started again on the same port (the next test class)
        // must not meet the app's pooled connections to the one before
        out.set("Connection", "close");
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            out.set(h.getKey(), h.getValue());
        }
        byte[] body = reply.body;
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
        exchange.close();
    }

    /** One request: its path below the base URL, headers, and every parameter merged into one object. */
    static final class Call {
        String method;
        String path;
        Headers headers;
        final Map<String, String> query = new LinkedHashMap<>();
        /** Query, form and multipart fields, the JSON or decrypted body, and the decoded sign. */
        final JsonObject in = new JsonObject();
        /** The decoded "sign" header or parameter; null when absent or unreadable. */
        JsonObject sign;
        boolean signSent;
        /** The body was a JSON object as it stands (not encoded or encrypted). */
        boolean plainJson;
        String body = "";
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();

        static Call read(HttpExchange exchange) throws IOException {
            Call c = new Call();
            c.method = exchange.getRequestMethod();
            c.headers = exchange.getRequestHeaders();
            String rawPath = exchange.getRequestURI().getRawPath();
            c.path = decode(rawPath.startsWith("/") ? rawPath.substring(1) : rawPath);
            parseForm(exchange.getRequestURI().getRawQuery(), c.query);
            for (Map.Entry<String, String> q : c.query.entrySet()) {
                c.in.addProperty(q.getKey(), q.getValue());
            }
            byte[] bytes = readAll(exchange.getRequestBody());
            String type = c.headers.getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.startsWith("multipart/form-data")) {
                Multipart.parse(bytes, type, c);
            } else {
                c.body = new String(bytes, StandardCharsets.UTF_8).trim();
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    Map<String, String> form = new LinkedHashMap<>();
                    parseForm(c.body, form);
                    for (Map.Entry<String, String> f : form.entrySet()) {
                        c.in.addProperty(f.getKey(), f.getValue());
                    }
                } else if (!c.body.isEmpty()) {
                    c.plainJson = Wire.parseObject(c.body) != null;
                    merge(c.in, Wire.readObject(c.body));
                }
            }
            String sign = c.headers.getFirst("sign");
            if (sign == null && c.in.has("sign") && c.in.get("sign").isJsonPrimitive()) {
                sign = c.in.get("sign").getAsString();
            }
            if (sign != null) {
                c.signSent = true;
                c.sign = Wire.readObject(sign);
                if (c.sign == null && Wire.isNullJson(sign)) {
                    c.sign = new JsonObject();
                }
                merge(c.in, c.sign);
            }
            return c;
        }

        /** The first of the names present (in any case) with a non-empty value, else null. */
        String param(String... names) {
            for (String name : names) {
                for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                        String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                        if (!v.trim().isEmpty()) {
                            return v.trim();
                        }
                    }
                }
            }
            return null;
        }

        /** The request's country: parameter, then the header the app adds to every call. */
        String country() {
            String c = param("country", "code", "Country");
            if (c == null) {
                c = headers.getFirst("country");
            }
            return c == null ? "US" : c.toUpperCase();
        }

        String language() {
            String l = param("language", "Language");
            if (l == null) {
                l = headers.getFirst("language");
            }
            return l == null ? "en" : l.toLowerCase();
        }

        private static void merge(JsonObject into, JsonObject from) {
            if (from == null) {
                return;
            }
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    /** The answer to one call. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(Object value) {
            String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
            return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(String text) {
            return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        /** An HTTP error with the message as text, which the app's onFail receives. */
        static Reply error(int status, String message) {
            return new Reply(status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
        }

        static Reply redirect(String location) {
            Reply r = new Reply(302, "text/plain; charset=utf-8", new byte[0]);
            r.headers.put("Location", location);
            return r;
        }
    }

    /** Reads what the app's signing and encryption put on the wire. */
    static final class Wire {

        static boolean isNullJson(String s) {
            return s.trim().isEmpty() || "null".equals(s.trim()) || "{}".equals(s.trim());
        }

        /** A JSON object as sent, Base64-wrapped, or encrypted by the app; null when unreadable. */
        static JsonObject readObject(String text) {
            if (text == null) {
                return null;
            }
            String s = text.trim();
            JsonObject o = parseObject(s);
            if (o == null) {
                o = parseObject(fromBase64(s));
            }
            if (o == null) {
                o = parseObject(WebApiCipher.decrypt(s));
            }
            return o;
        }

        static JsonObject parseObject(String s) {
            if (s == null || s.isEmpty()) {
                return null;
            }
            try {
                JsonElement e = JsonParser.parseString(s);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
                if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && s.startsWith("\"")) {
                    // a JSON object sent as a JSON string
                    String inner = e.getAsString().trim();
                    return inner.startsWith("{") ? parseObject(inner) : null;
                }
            } catch (RuntimeException ignored) {
                // not JSON
            }
            return null;
        }

        static String fromBase64(String s) {
            try {
                return new String(Base64.getDecoder().decode(s.replace('-', '+').replace('_', '/')), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }

    /** A small multipart/form-data reader: text fields go to the parameters, files to Call.files. */
    static final class Multipart {
        static void parse(byte[] body, String contentType, Call c) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                    break;
                }
                start += 2; // CRLF
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delimiter, start);
                if (headerEnd < 0 || next < 0) {
                    break;
                }
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = Math.max(dataStart, next - 2);
                byte[] data = new byte[dataEnd - dataStart];
                System.arraycopy(body, dataStart, data, 0, data.length);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (name != null) {
                    if (fileName != null) {
                        c.files.put(name, data);
                        c.fileNames.put(name, fileName);
                    } else {
                        c.in.add(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
                    }
                }
                pos = next;
            }
        }

        static String attribute(String head, String key) {
            for (String part : head.split("[;\r\n]")) {
                String p = part.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
