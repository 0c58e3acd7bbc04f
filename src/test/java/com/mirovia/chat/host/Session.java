package com.mirovia.chat.host;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.server.BackendServer;

/**
 * A logged-in user, set up the way SplashActivity restores one (saved token, IM sign and user cache, auto-login
 * on; the next activity start logs the IM stand-in in as that user), and the log-out a test does afterwards (the
 * login service outlives a test in its class loader).
 */
public final class Session {

    private Session() {
    }

    /** Logs the backend's user in on the app's side, with a fresh session token. */
    public static void logIn(String userId) {
        BackendServer server = HostRunner.server();
        // The server's user-info JSON is parsed straight into the app's UserCache.
        UserCache user = new Gson().fromJson(server.userInfo(userId), UserCache.class);
        LoginUserService.getInstance().setToken(server.loginToken(userId));
        // The IM sign is built locally from the user id rather than fetched from the server.
        LoginUserService.getInstance().setImSign("sign-" + userId);
        LoginUserService.getInstance().setId(userId);
        UserInfoUtils.saveUserInfo(user);
        LoginUserService.getInstance().setAutoLogin(true);
    }

    /** Creates the user on the backend stand-in and logs the app in as it; returns its id. */
    public static String logIn(String phone, String nickname, int sex) {
        String userId = HostRunner.server().createUser(phone, nickname, sex);
        logIn(userId);
        return userId;
    }

    /** Logs the app out again. */
    public static void logOut() {
        // Without this the next test's app would start already logged in, because the login
        // service lives on in the class loader.
        LoginUserService.getInstance().clearLoginUserInfo();
    }
}
