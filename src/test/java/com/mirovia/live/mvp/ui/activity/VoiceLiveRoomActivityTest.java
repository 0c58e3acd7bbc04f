package com.mirovia.live.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.live.LiveTestUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** L03: a user joins a voice-party room from its route and is among the room's online users. */
@RunWith(HostRunner.class)
public class VoiceLiveRoomActivityTest {

    @Test
    public void joiningShowsTheRoomAndPutsTheUserOnline() throws Exception {
        String host = HostRunner.server().createUser("13800001301", "Lena", 2);
        String roomId = LiveTestUser.call(host, "/spring/chat-room/vp/create_room",
                "{\"topic\":\"Night talk\",\"roomType\":\"chat\"}").getAsJsonObject("data").get("roomId").getAsString();
        String me = LiveTestUser.logIn("13800001302", "Sam", 1);

        // The extras RouterHelper.jumpLiveRoomActivity gives the /live/live_room route.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceLiveRoomActivity.class)
                .putExtra("type", 1).putExtra("id", roomId).putExtra("user_id", host).putExtra("face_url", "");
        Robolectric.buildActivity(VoiceLiveRoomActivity.class, intent).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Night talk") != null, 10000));
        JsonObject online = LiveTestUser.call(host, "/spring/chat-room/vp/room_online_users",
                "{\"roomId\":\"" + roomId + "\",\"page\":0,\"size\":10}");
        assertTrue(online.toString(), online.toString().contains("\"" + me + "\""));
    }

    @After
    public void logOut() {
        LoginUserService.getInstance().clearLoginUserInfo();
    }
}
