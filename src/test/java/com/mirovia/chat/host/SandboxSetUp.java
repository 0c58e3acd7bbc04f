package com.mirovia.chat.host;

import android.graphics.Bitmap;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.server.BackendServer;

import java.nio.ByteBuffer;

/**
 * What HostRunner sets up in the app's process before each test (and the start command), loaded by the sandbox so
 * that it reaches the app's classes and the stand-ins the app talks to.
 */
public final class SandboxSetUp {

    private SandboxSetUp() {
    }

    /** Joins the backend stand-in to the IM and Zego stand-ins, and readies the native graphics for other threads. */
    public static void beforeTest(BackendServer server) {
        // The native graphics look up their NIO classes once, on first use, through a JNIEnv kept in one global
        // that each caller sets: two threads decoding pictures at once (Glide's) can leave the lookup with the other
        // thread's JNIEnv, and the JVM aborts. Copying a bitmap's pixels through a buffer here does that lookup first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        // The server's IM messages (call signalling, invites) reach the app through the IM stand-in.
        server.onImPush((to, data) -> com.tencent.imsdk.v2.V2TIMManager.simulateReceiveMessage(com.tencent.imsdk.v2.V2TIMManager
                .getMessageManager().createCustomMessage(data.getBytes(java.nio.charset.StandardCharsets.UTF_8)), "admin", to, null));
        // Its messages in a user's name and into groups, and the groups it makes, go through IM's server API.
        server.onImServer(new BackendServer.ImServer() {
            @Override
            public void send(String sender, String receiver, String groupId, java.util.Collection<String> members, String body, boolean text,
                             boolean syncSender) {
                com.tencent.imsdk.v2.V2TIMMessageManager im = com.tencent.imsdk.v2.V2TIMManager.getMessageManager();
                // The text flag picks a plain text message or a custom message with the body's
                // UTF-8 bytes.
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
        // A voice-party room's kick of the user logged in on the app (or a close: everyone) logs Zego out of the room.
        server.onRoomKick((room, kicked) -> {
            // A null kicked user means the room closed, so the reason is "CLOSE". Otherwise only a
            // kick of the logged-in user reaches Zego, and kicks of other users are ignored here.
            if (kicked == null || kicked.equals(LoginUserService.getInstance().getId())) {
                com.zego.zegoliveroom.ZegoLiveRoom.simulateKickOut(room, 0, kicked == null ? "CLOSE" : "KICK");
            }
        });
        // A stream the server has Zego's server close (a seat left) ends for the whole room, its publisher too.
        server.onStreamClose(com.zego.zegoliveroom.ZegoLiveRoom::simulateStreamRemoved);
    }
}
