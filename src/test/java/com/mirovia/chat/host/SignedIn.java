package com.mirovia.chat.host;

import android.content.Context;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.server.BackendServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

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
        // The app sets no default refresh header and SmartRefreshLayout's autoRefresh() loads nothing without one
        // (refresh-header-classics is not in the build): the lists get a plain header meanwhile.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new PlainHeader(context));
        return userId;
    }

    /** A header of fixed height with no drawing of its own. */
    private static final class PlainHeader extends SimpleComponent implements RefreshHeader {
        PlainHeader(Context context) {
            super(context, null, 0);
            setMinimumHeight(120);
        }
    }

    /** Logs the app out again: the login service outlives a test in its class loader. */
    public static void out() {
        LoginUserService.getInstance().clearLoginUserInfo();
    }
}
