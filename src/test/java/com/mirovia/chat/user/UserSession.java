package com.mirovia.chat.user;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.server.BackendServer;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test support for the user part: the logged-in user as SplashActivity restores it, and other users' clients. */
public final class UserSession {

    private UserSession() {
    }

    /** Logs the user in the way SplashActivity restores a saved login (token, IM sign, user cache). */
    public static void logIn(BackendServer server, String userId) {
        UserCache user = new Gson().fromJson(server.userInfo(userId), UserCache.class);
        LoginUserService.getInstance().setToken(server.loginToken(userId));
        LoginUserService.getInstance().setImSign("sign-" + userId);
        UserInfoUtils.saveUserInfo(user);
        LoginUserService.getInstance().setAutoLogin(true);
    }

    /** Ends the login: the login service outlives a test in its class loader. */
    public static void logOut() {
        LoginUserService.getInstance().clearLoginUserInfo();
    }

    /** The user's profile field as the backend now holds it. */
    public static String field(BackendServer server, String userId, String name) {
        return JsonParser.parseString(server.userInfo(userId)).getAsJsonObject().get(name).getAsString();
    }

    /** A call another user's app makes (with that user's session): the answer's JSON. */
    public static JsonObject call(BackendServer server, String userId, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestProperty("access-token", server.loginToken(userId));
        assertEquals(200, c.getResponseCode());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
