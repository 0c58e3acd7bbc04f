/*
 * Sends one blocking HTTP POST and reads the whole answer into memory. It must run off the main
 * thread, where Android throws NetworkOnMainThreadException; that exception is caught below, so it
 * would surface only as null.
 */
package com.mirovia.pay.wxapi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Small HTTP helper for the client-side WeChat unified-order call.
 */
public class Util {

    /**
     * POSTs the entity (UTF-8 text) and returns the response body, or null on any failure.
     */
    public static byte[] httpPost(String url, String entity) {
        HttpURLConnection connection = null;
        try {
            // The cast assumes an http or https URL; any other scheme throws, and the method
            // returns null.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Allows 15 s to connect and 15 s for each read; a timeout throws, and the method
            // returns null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(entity.getBytes("UTF-8"));
            }
            // Any status other than 200, such as 201 or 500, gives null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // Reads in 4 KB chunks until read returns -1 at the end of the stream.
                byte[] chunk = new byte[4096];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                return buffer.toByteArray();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every return path, including the early null ones.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
