package com.mirovia.chat.trend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the trend tests share: a user logged in the way SplashActivity restores a login, another user's calls
 * to the backend stand-in (their posts, likes and comments), and a small picture file to pick.
 */
public final class TrendTestSupport {

    private TrendTestSupport() {
    }

    /** Creates a user and logs the app in as that user; returns the user id. */
    public static String logIn(String phone, String nickname, int sex) {
        BackendServer server = HostRunner.server();
        String userId = server.createUser(phone, nickname, sex);
        UserCache user = new Gson().fromJson(server.userInfo(userId), UserCache.class);
        LoginUserService.getInstance().setToken(server.loginToken(userId));
        LoginUserService.getInstance().setImSign("sign-" + userId);
        UserInfoUtils.saveUserInfo(user);
        LoginUserService.getInstance().setAutoLogin(true);
        return userId;
    }

    /** Logs the app out again: the login service outlives a test in its class loader. */
    public static void logOut() {
        LoginUserService.getInstance().clearLoginUserInfo();
    }

    /** Calls a backend path as the given user with a JSON body; returns the answer's "data". */
    public static JsonElement call(String userId, String path, JsonObject body) throws Exception {
        BackendServer server = HostRunner.server();
        HttpURLConnection conn = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("access-token", server.loginToken(userId));
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (answer.get("code").getAsInt() != 0) {
                throw new IllegalStateException(path + ": " + answer);
            }
            return answer.get("data");
        }
    }

    /** Posts a text-and-photo trend as the given user; returns its id. */
    public static String postTrend(String userId, String content) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("c_type", 1);
        body.addProperty("content", content);
        body.addProperty("imgs", "[{\"url\":\"pic.png\",\"width\":8,\"height\":8}]");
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
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
