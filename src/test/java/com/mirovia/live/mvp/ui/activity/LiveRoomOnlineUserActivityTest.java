package com.mirovia.live.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** L09: the host opens the room's online users and picks a listener (as for a seat invite). */
@RunWith(HostRunner.class)
public class LiveRoomOnlineUserActivityTest {

    @Test
    public void hostPicksAListenerFromTheOnlineUsers() throws Exception {
        String host = Session.logIn("13800001901", "Lena", 2);
        String roomId = Backend.postJson(host, "/spring/chat-room/vp/create_room",
                "{\"topic\":\"Night talk\",\"roomType\":\"chat\"}").getAsJsonObject("data").get("roomId").getAsString();
        String listener = HostRunner.server().createUser("13800001902", "Sam", 1);
        Backend.post(listener, "/spring/chat-room/vp/join_room", "{\"roomId\":\"" + roomId + "\"}");

        // The extras RouterHelper.jumpLiveRoomOnlineUserActivity gives /live/live_room_online_user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomOnlineUserActivity.class)
                .putExtra("id", roomId).putExtra("action", 1);
        LiveRoomOnlineUserActivity screen = Robolectric.buildActivity(LiveRoomOnlineUserActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Sam") != null, 10000));

        View item = Screens.findText("Sam");
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(listener, shadowOf(screen).getResultIntent().getStringExtra("user_id"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
