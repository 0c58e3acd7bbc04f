package com.mirovia.chat.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.server.BackendServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Sets up the state a group test starts from: users, the logged-in user (restored the way SplashActivity does),
 * and groups made through the backend's own paths, as other users of the app would have made them.
 */
public final class GroupFixture {

    private static int nextPhone = 0;

    private GroupFixture() {
    }

    /** A new user with a complete profile. */
    public static String user(String nickname, int sex) {
        return HostRunner.server().createUser(String.format("139%08d", ++nextPhone), nickname, sex);
    }

    /** Logs the user in on this device, as SplashActivity restores a saved login. */
    public static void logIn(String userId) {
        BackendServer server = HostRunner.server();
        UserCache user = new Gson().fromJson(server.userInfo(userId), UserCache.class);
        LoginUserService.getInstance().setToken(server.loginToken(userId));
        LoginUserService.getInstance().setImSign("sign-" + userId);
        UserInfoUtils.saveUserInfo(user);
        LoginUserService.getInstance().setAutoLogin(true);
    }

    /** Logs the user out again: the login service outlives the test in this class loader. */
    public static void logOut() {
        LoginUserService.getInstance().clearLoginUserInfo();
    }

    /** Creates a group owned by the user and returns its id. */
    public static String group(String ownerId, String name) throws Exception {
        return call(ownerId, "/user-group/create", "Name", name, "FaceUrl", "https://img.example.com/g.png",
                "Introduction", "About " + name).getAsJsonObject("data").get("GroupId").getAsString();
    }

    /** The user applies and the owner lets them in. */
    public static void join(String groupId, String ownerId, String userId) throws Exception {
        call(userId, "/user-group/apply-into", "GroupId", groupId, "reason", "hi");
        call(ownerId, "/user-group/many-pass", "GroupId", groupId, "userIDStr", userId, "status", "1");
    }

    /** Taps the list row (the RecyclerView item, or its part that takes the tap) that shows the text. */
    public static void tapRow(String text) throws InterruptedException {
        Screens.waitFor(() -> Screens.findText(text) != null, 5000);
        View view = Screens.findText(text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Calls a backend path as the user (form fields as name/value pairs) and returns the whole answer. */
    public static JsonObject call(String userId, String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(HostRunner.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("access-token", HostRunner.server().loginToken(userId));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
    }
}
