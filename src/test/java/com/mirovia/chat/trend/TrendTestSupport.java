package com.mirovia.chat.trend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What the trend tests share: another user's calls to the backend stand-in (their posts, likes and comments),
 * and a small picture file to pick.
 */
public final class TrendTestSupport {

    private TrendTestSupport() {
    }

    /** Calls a backend path as the given user with a JSON body; returns the answer's "data". */
    public static JsonElement call(String userId, String path, JsonObject body) throws Exception {
        // The "code" field is checked before "data" is read. Any non-zero code throws with the
        // path and the whole answer, so callers never get the data of a failed call.
        JsonObject answer = Backend.postJson(userId, path, body.toString());
        if (answer.get("code").getAsInt() != 0) {
            throw new IllegalStateException(path + ": " + answer);
        }
        return answer.get("data");
    }

    /** Posts a text-and-photo trend as the given user; returns its id. */
    public static String postTrend(String userId, String content) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("c_type", 1);
        body.addProperty("content", content);
        body.addProperty("imgs", "[{\"url\":\"" + HostRunner.server().baseUrl() + "/files/pic.png\",\"width\":8,\"height\":8}]");
        return call(userId, "/feed/add", body).getAsJsonObject().get("feedId").getAsString();
    }

    /** One trend as the backend now gives it to the user. */
    public static JsonObject trend(String userId, String feedId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("feed_id", feedId);
        return call(userId, "/feed/info", body).getAsJsonObject();
    }

    /** Writes a small PNG picture to the directory and returns its path. */
    public static String picture(File dir, String name) throws Exception {
        // This is an 8 by 8 ARGB bitmap filled with one colour, and PNG ignores the quality
        // argument of 100.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        File file = new File(dir, name);
        // try-with-resources closes the stream, so the file is complete before its absolute path
        // is returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
