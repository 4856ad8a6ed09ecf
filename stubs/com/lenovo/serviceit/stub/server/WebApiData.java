/*
 * Part of the web API stand-in (see WebApiServer): the data set it answers from, read from the
 * data/*.json files beside this file, with "{base}" in them replaced by the server's base URL.
 * Each server keeps its own copy, which the app's writes change.
 */
package com.lenovo.serviceit.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

final class WebApiData {

    /** Where the files are found outside a class path that holds them, relative to the project. */
    static final String SOURCE_DIR = "stubs/com/lenovo/serviceit/stub/server/data/";

    final JsonObject catalog;
    final JsonObject regions;
    final JsonObject support;
    final JsonObject content;
    final JsonObject user;

    /** What the app has sent that only gets stored: logs, feedback, surveys, push tokens, call backs. */
    final JsonObject received = new JsonObject();

    WebApiData(String baseUrl) throws IOException {
        catalog = load("catalog.json", baseUrl);
        regions = load("regions.json", baseUrl);
        support = load("support.json", baseUrl);
        content = load("content.json", baseUrl);
        user = load("user.json", baseUrl);
    }

    private static JsonObject load(String name, String baseUrl) throws IOException {
        String text;
        try (InputStream in = WebApiData.class.getResourceAsStream("data/" + name)) {
            if (in != null) {
                text = new String(WebApiServer.readAll(in), StandardCharsets.UTF_8);
            } else {
                Path file = Paths.get(System.getProperty("serviceit.stubData", SOURCE_DIR), name);
                text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            }
        }
        return JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The objects of an array whose key equals the value, ignoring case. */
    static List<JsonObject> where(JsonArray items, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equalsIgnoreCase(str(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject first(JsonArray items, String key, String value) {
        List<JsonObject> found = where(items, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Keeps what the app sent under a kind, for later reads. */
    synchronized void store(String kind, JsonElement item) {
        if (!received.has(kind)) {
            received.add(kind, new JsonArray());
        }
        received.getAsJsonArray(kind).add(item);
    }

    synchronized JsonArray received(String kind) {
        return received.has(kind) ? received.getAsJsonArray(kind) : new JsonArray();
    }
}
