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
        UserCache user = new Gson().fromJson(server.userInfo(userId), UserCache.class);
        LoginUserService.getInstance().setToken(server.loginToken(userId));
        LoginUserService.getInstance().setImSign("sign-" + userId);
        LoginUserService.getInstance().setId(userId);
        UserInfoUtils.saveUserInfo(user);
        LoginUserService.getInstance().setAutoLogin(true);
        // The server's IM messages (call signalling, invites) reach the app through the IM stand-in.
        server.onImPush((to, data) -> com.tencent.imsdk.v2.V2TIMManager.simulateReceiveMessage(com.tencent.imsdk.v2.V2TIMManager
                .getMessageManager().createCustomMessage(data.getBytes(java.nio.charset.StandardCharsets.UTF_8)), "admin", to, null));
        // Its messages in a user's name and into groups, and the groups it makes, go through IM's server API.
        server.onImServer(new BackendServer.ImServer() {
            @Override
            public void send(String sender, String receiver, String groupId, java.util.Collection<String> members, String body, boolean text,
                             boolean syncSender) {
                com.tencent.imsdk.v2.V2TIMMessageManager im = com.tencent.imsdk.v2.V2TIMManager.getMessageManager();
                com.tencent.imsdk.v2.V2TIMManager.simulateServerMessage(text ? im.createTextMessage(body)
                        : im.createCustomMessage(body.getBytes(java.nio.charset.StandardCharsets.UTF_8)), sender, receiver, groupId, members, syncSender);
            }

            @Override
            public void createGroup(String groupId, String name, String owner, java.util.Collection<String> members) {
                com.tencent.imsdk.v2.V2TIMManager.simulateServerGroup(groupId, name, owner, members);
            }

            @Override
            public void profile(String userId, String nickname, String avatar) {
                com.tencent.imsdk.v2.V2TIMManager.simulateUserProfile(userId, nickname, avatar);
            }
        });
        // A voice-party room's kick (or a close: everyone) logs Zego out of the room.
        server.onRoomKick((room, kicked) -> {
            if (kicked == null || kicked.equals(userId)) {
                com.zego.zegoliveroom.ZegoLiveRoom.simulateKickOut(room, 0, kicked == null ? "CLOSE" : "KICK");
            }
        });
        // A stream the server has Zego's server close (a seat left) ends for the whole room, its publisher too.
        server.onStreamClose(com.zego.zegoliveroom.ZegoLiveRoom::simulateStreamRemoved);
    }

    /** Creates the user on the backend stand-in and logs the app in as it; returns its id. */
    public static String logIn(String phone, String nickname, int sex) {
        String userId = HostRunner.server().createUser(phone, nickname, sex);
        logIn(userId);
        return userId;
    }

    /** Logs the app out again. */
    public static void logOut() {
        LoginUserService.getInstance().clearLoginUserInfo();
    }
}
