package com.mirovia.chat.host;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Calls the backend stand-in as another user's app would (a JSON POST with that user's token). */
public final class Backend {

    private Backend() {
    }

    /** POSTs a JSON body to a path as the given user; returns the answer's text. */
    public static String post(String userId, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HostRunner.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("access-token", HostRunner.server().loginToken(userId));
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(answer);
        }
        return answer.toString(StandardCharsets.UTF_8);
    }
}
