package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Collections;

/** U12: who viewed the user's profile and who read the user's trend are listed apart, each on its tab. */
@RunWith(HostRunner.class)
public class MyVisitorActivityTest {

    @Test
    public void profileViewerIsListed() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001441", "Host", 2);
        String visitorId = server.createUser("13800001442", "Curious Cat", 1);
        Backend.getJson(visitorId, "/user/info?user_id=" + userId);
        String readerId = server.createUser("13800001443", "Trend Reader", 1);
        String feedId = Backend.postJson(userId, "/feed/add", "{\"content\":\"Sunset\"}").getAsJsonObject("data")
                .get("feed_id").getAsString();
        Backend.getJson(readerId, "/feed/looks?feed_id=" + feedId);
        Session.logIn(userId);

        Robolectric.buildActivity(MyVisitorActivity.class).setup();

        // Each visitor is listed once: the profile's viewer on its tab, the trend's reader on the trends tab.
        assertTrue(Screens.waitFor(() -> Screens.texts().contains("Curious Cat") && Screens.texts().contains("Trend Reader"), 10000));
        Screens.waitFor(() -> false, 500);
        assertEquals(1, Collections.frequency(Screens.texts(), "Curious Cat"));
        assertEquals(1, Collections.frequency(Screens.texts(), "Trend Reader"));
    }

    /** U12: a user who is not a VIP sees the offer to open VIP over the (blurred) visitors. */
    @Test
    public void aUserWhoIsNotAVipIsOfferedVip() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001444", "Plain", 2);
        Backend.getJson(server.createUser("13800001445", "Peeker", 1), "/user/info?user_id=" + userId);
        Session.logIn(userId);

        MyVisitorActivity screen = Robolectric.buildActivity(MyVisitorActivity.class).setup().get();

        assertTrue(Screens.waitFor(() -> screen.findViewById(com.mirovia.chat.user.R.id.cl_vip_tips).isShown(), 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
