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

/** U18: the points details list the points a received gift earned. */
@RunWith(HostRunner.class)
public class IntegralDetailActivityTest {

    @Test
    public void earnedPointsAreListed() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001561", "Earner", 2);
        String fanId = server.createUser("13800001562", "Giver", 1);
        server.setBalance(fanId, 100);
        Backend.getJson(fanId, "/gift/send?toUserId=" + userId + "&giftId=3");
        Session.logIn(userId);

        Robolectric.buildActivity(IntegralDetailActivity.class).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("+99 points") != null, 6000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
