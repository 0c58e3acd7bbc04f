package com.mirovia.chat.host;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Calls the backend stand-in as another user's app would, with that user's session token. */
public final class Backend {

    private Backend() {
    }

    /** POSTs a JSON body to a path as the given user; returns the answer's text. */
    public static String post(String userId, String path, String json) throws Exception {
        HttpURLConnection c = open(userId, path);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The status is asserted before the body is read, so a non-200 answer fails with its code
        // rather than with an I/O error from the stream.
        assertEquals(200, c.getResponseCode());
        return text(c);
    }

    /** POSTs a JSON body to a path as the given user; returns the whole answer. */
    public static JsonObject postJson(String userId, String path, String json) throws Exception {
        return JsonParser.parseString(post(userId, path, json)).getAsJsonObject();
    }

    /** POSTs form fields (given as name/value pairs) to a path as the given user; returns the whole answer. */
    public static JsonObject form(String userId, String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // fields alternate name and value. An odd count throws ArrayIndexOutOfBoundsException at
        // the missing value. Only values are URL-encoded, so ("topic", "Late jazz") becomes
        // "topic=Late+jazz".
        for (int i = 0; i < fields.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = open(userId, path);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // With no status check here, an error status surfaces as the IOException HttpURLConnection
        // throws from getInputStream.
        return JsonParser.parseString(text(c)).getAsJsonObject();
    }

    /** GETs a path (with its query) as the given user; returns the answer's text. */
    public static String get(String userId, String pathAndQuery) throws Exception {
        HttpURLConnection c = open(userId, pathAndQuery);
        assertEquals(200, c.getResponseCode());
        return text(c);
    }

    /** GETs a path (with its query) as the given user; returns the whole answer. */
    public static JsonObject getJson(String userId, String pathAndQuery) throws Exception {
        return JsonParser.parseString(get(userId, pathAndQuery)).getAsJsonObject();
    }

    private static HttpURLConnection open(String userId, String path) throws IOException {
        // The path is appended as given, so it must start with "/".
        HttpURLConnection c = (HttpURLConnection) new URL(HostRunner.server().baseUrl() + path).openConnection();
        c.setRequestProperty("access-token", HostRunner.server().loginToken(userId));
        return c;
    }

    private static String text(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            // The whole body is read and decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
