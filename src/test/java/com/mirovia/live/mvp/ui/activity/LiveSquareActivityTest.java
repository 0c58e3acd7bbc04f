/*
 * Checks the voice-party square for a user who follows a host with an open room. The host is
 * created on the server and opens a room without logging in. Then the viewer logs in and follows
 * her over the backend. The square is started, and the test waits for the host's name and a theme
 * label.
 */
package com.mirovia.live.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The voice-party square shows the room themes and the open room of a host the user follows. */
@RunWith(HostRunner.class)
public class LiveSquareActivityTest {

    @Test
    public void squareShowsTheThemesAndTheOpenRoomOfAFollowedHost() throws Exception {
        // The host opens her room through the backend only. She never logs in, so the app's
        // session stays the viewer's.
        String host = HostRunner.server().createUser("13800001101", "Lena", 2);
        Backend.post(host, "/spring/chat-room/vp/create_room", "{\"topic\":\"Night talk\",\"roomType\":\"chat\"}");
        String me = Session.logIn("13800001102", "Sam", 1);
        // The follow comes before the square starts, so the square's first load already includes
        // the host's open room.
        Backend.post(me, "/user/follows", "{\"to_user_id\":\"" + host + "\"}");

        Robolectric.buildActivity(LiveSquareActivity.class).setup();

        // The square's content loads asynchronously. The test waits for the host's name, then
        // checks that the "Sing" theme is shown.
        assertTrue(Screens.waitFor(() -> Screens.findText("Lena") != null, 10000));
        assertNotNull(Screens.findText("Sing"));
    }

    @After
    public void logOut() {
        // The viewer's login is cleared after the test.
        Session.logOut();
    }
}
