// Stand-in for the app's backend (test side): one parsed request (query, form, JSON or multipart body).
package com.mirovia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the handlers see it: the path, the parameters of the query string, of a
 * form-encoded or multipart body and the top-level members of a JSON body (all as strings), the
 * JSON body itself, and the user its {@code access-token} header belongs to.
 */
final class Req {

    final String path;
    final String token;
    final Map<String, String> params = new LinkedHashMap<>();
    /** The JSON body (an empty object when the body was not a JSON object). */
    JsonObject json = new JsonObject();
    private final Store store;
    /** The body as it came. */
    private final byte[] body;

    Req(Store store, String path, String token, String query, String contentType, byte[] body) {
        this.store = store;
        this.path = path;
        this.token = token == null ? "" : token.trim();
        this.body = body;
        parseForm(query);
        String text = new String(body, StandardCharsets.UTF_8);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(contentType, text);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            JsonElement e = Json.parse(text);
            if (e != null && e.isJsonObject()) {
                json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> m : json.entrySet()) {
                    JsonElement v = m.getValue();
                    if (v.isJsonPrimitive()) {
                        params.putIfAbsent(m.getKey(), v.getAsString());
                    } else if (!v.isJsonNull()) {
                        params.putIfAbsent(m.getKey(), v.toString());
                    }
                }
            }
        } else {
            parseForm(text);
        }
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(k, v);
        }
    }

    /** Reads the text parts of a multipart body; file parts are kept as their file name. */
    private void parseMultipart(String contentType, String text) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            params.put(name.group(1), file.find() ? file.group(1) : value);
        }
    }

    /** The bytes of the multipart body's file part with the given name, or null when there is none. */
    byte[] file(String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"" + name + "\"; filename=");
        if (part < 0 || !text.startsWith("--")) {
            return null;
        }
        // Each part ends before the boundary line the body starts with.
        String boundary = "\r\n" + text.substring(0, text.indexOf("\r\n"));
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf(boundary, start);
        return text.substring(start, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** The first non-empty parameter among the given names, or "". */
    String str(String... names) {
        for (String n : names) {
            String v = params.get(n);
            if (v != null && !v.isEmpty() && !"null".equals(v)) {
                return v;
            }
        }
        return "";
    }

    int integer(int def, String... names) {
        String v = str(names);
        try {
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long lng(long def, String... names) {
        String v = str(names);
        try {
            return v.isEmpty() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double dbl(double def, String... names) {
        String v = str(names);
        try {
            return v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean has(String name) {
        return !str(name).isEmpty();
    }

    /** Page number (1-based) from "page". */
    int page() {
        return Math.max(1, integer(1, "page", "pageNum", "current"));
    }

    /** Page size from "size". */
    int size() {
        int s = integer(20, "size", "pageSize", "limit");
        return s <= 0 ? 20 : s;
    }

    /** The user of the session, or null. */
    Store.User user() {
        return store.userByToken(token);
    }

    /** The user of the session; an unknown or missing token answers the app's "token expired" code. */
    Store.User me() {
        Store.User u = user();
        if (u == null) {
            throw new ApiError(BackendServer.CODE_TOKEN_EXPIRED, "Login expired, please log in again");
        }
        return u;
    }

    /** The user named by one of the given parameters; an unknown id is an error. */
    Store.User other(String... names) {
        String id = str(names);
        Store.User u = store.user(id);
        if (u == null) {
            throw new ApiError(BackendServer.CODE_FAIL, "User not found");
        }
        return u;
    }

    /** Thrown by handlers to answer an error code and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
