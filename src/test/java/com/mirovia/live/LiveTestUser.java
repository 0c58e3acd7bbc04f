package com.mirovia.live;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.server.BackendServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The live tests' users: a backend account logged in the way SplashActivity restores a saved login, and calls of
 * the backend as another user's app makes them (to set up a room that user hosts, or read what the backend holds).
 */
public final class LiveTestUser {

    private LiveTestUser() {
    }

    /** Creates an account and logs the app in as it; returns the user id. */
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

    /** Posts a JSON body to the backend as the given user and returns the answer's data. */
    public static JsonObject call(String userId, String path, String json) throws Exception {
        BackendServer server = HostRunner.server();
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("access-token", server.loginToken(userId));
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
