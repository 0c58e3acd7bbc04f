/*
 * Creates two hosts, each with an open room, then logs in a third user who follows only the first
 * host, and opens the followed-rooms page. The page must show the followed host's nickname and not
 * the other host's.
 */
package com.mirovia.live.mvp.ui.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The "rooms I follow" page lists the open rooms of followed hosts only. */
@RunWith(HostRunner.class)
public class FollowLiveRoomActivityTest {

    @Test
    public void listsTheOpenRoomsOfFollowedHosts() throws Exception {
        String followed = HostRunner.server().createUser("13800001801", "Lena", 2);
        String stranger = HostRunner.server().createUser("13800001802", "Mira", 2);
        Backend.post(followed, "/spring/chat-room/vp/create_room", "{\"topic\":\"Night talk\",\"roomType\":\"chat\"}");
        Backend.post(stranger, "/spring/chat-room/vp/create_room", "{\"topic\":\"Open mic\",\"roomType\":\"sing\"}");
        String me = Session.logIn("13800001803", "Sam", 1);
        // Here the follow is a POST with a JSON body, unlike the GET with a query string used in
        // the Mine tests.
        Backend.post(me, "/user/follows", "{\"to_user_id\":\"" + followed + "\"}");

        Robolectric.buildActivity(FollowLiveRoomActivity.class).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Lena") != null, 10000));
        // Checked right after the followed host appears, so the list has loaded and the absence
        // means something.
        assertNull(Screens.findText("Mira"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
