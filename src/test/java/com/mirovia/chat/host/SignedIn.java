package com.mirovia.chat.host;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.server.BackendServer;

/**
 * A user of the backend stand-in logged in the way SplashActivity restores a login (saved token, IM sign and
 * user cache, auto-login on); the next activity start logs the IM stand-in in as that user.
 */
public final class SignedIn {

    private SignedIn() {
    }

    /** Creates the user on the backend stand-in and logs the app in as it; returns its id. */
    public static String as(String phone, String nickname, int sex) {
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
    public static void out() {
        LoginUserService.getInstance().clearLoginUserInfo();
    }
}
