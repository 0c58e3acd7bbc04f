/*
 * Sets up a host whose room is closed after the listener logs in, plus a second host whose room
 * stays open. LiveRoomCloseActivity is then built straight from an intent carrying the room and
 * host extras. The screen must show the host's nickname at once and list the still-open room.
 * After the follow button is tapped, the button must hide and the backend's close_detail must
 * report isFollowed as "true" for the listener.
 */
package com.mirovia.live.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A listener sees the closed room's host, other open rooms, and follows the host. */
@RunWith(HostRunner.class)
public class LiveRoomCloseActivityTest {

    @Test
    public void listenerFollowsTheHostOfTheClosedRoom() throws Exception {
        String host = HostRunner.server().createUser("13800001601", "Lena", 2);
        String other = HostRunner.server().createUser("13800001603", "Mira", 2);
        // The room id comes back in data.roomId and is needed both to close the room and to call
        // close_detail.
        String roomId = Backend.postJson(host, "/spring/chat-room/vp/create_room",
                "{\"topic\":\"Night talk\",\"roomType\":\"chat\"}").getAsJsonObject("data").get("roomId").getAsString();
        Backend.post(other, "/spring/chat-room/vp/create_room", "{\"topic\":\"Still open\",\"roomType\":\"sing\"}");
        String me = Session.logIn("13800001602", "Sam", 1);
        // The room is closed from the host's account, after the listener has logged in.
        Backend.post(host, "/spring/chat-room/vp/close_room", "{\"roomId\":\"" + roomId + "\"}");

        // The extras RouterHelper.jumpLiveRoomCloseActivity gives /live/live_room_close.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomCloseActivity.class)
                .putExtra("id", roomId).putExtra("user_id", host).putExtra("nickname", "Lena").putExtra("face_url", "");
        // face_url is empty, so the screen is built without a host picture.
        LiveRoomCloseActivity close = Robolectric.buildActivity(LiveRoomCloseActivity.class, intent).setup().get();
        // Checked without waiting because the nickname comes from the intent extras, not from a
        // backend reply.
        assertNotNull(Screens.findText("Lena"));
        assertTrue(Screens.waitFor(() -> Screens.findText("Still open") != null, 10000));

        View follow = close.findViewById(R.id.btnFollow);
        follow.performClick();

        // The button becoming GONE is the screen's sign that the follow went through.
        assertTrue(Screens.waitFor(() -> follow.getVisibility() == View.GONE, 10000));
        // isFollowed is read as a string and compared with "true".
        String follows = Backend.postJson(me, "/spring/chat-room/vp/close_detail", "{\"roomId\":\"" + roomId + "\"}")
                .getAsJsonObject("data").get("isFollowed").getAsString();
        assertEquals("true", follows);
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
