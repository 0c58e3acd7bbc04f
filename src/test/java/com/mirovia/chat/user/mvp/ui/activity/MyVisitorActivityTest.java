package com.mirovia.chat.user.mvp.ui.activity;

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

/** U12: someone who viewed the user's profile is listed among the user's visitors. */
@RunWith(HostRunner.class)
public class MyVisitorActivityTest {

    @Test
    public void profileViewerIsListed() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001441", "Host", 2);
        String visitorId = server.createUser("13800001442", "Curious Cat", 1);
        Backend.getJson(visitorId, "/user/info?user_id=" + userId);
        Session.logIn(userId);

        Robolectric.buildActivity(MyVisitorActivity.class).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Curious Cat") != null, 6000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
