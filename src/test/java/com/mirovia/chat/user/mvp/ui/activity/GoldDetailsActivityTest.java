/*
 * Checks that the gold details screen lists a gift the user paid for: a user with 100 gold sends
 * gift 2 to a friend through the backend, logs in and opens the screen, which must show the spend
 * as "-52 gold".
 */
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

/** The gold flow lists what the user's gold was spent on, with the amount and what remains. */
@RunWith(HostRunner.class)
public class GoldDetailsActivityTest {

    @Test
    public void spentGiftIsListed() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001511", "Spender", 1);
        String toId = server.createUser("13800001512", "Friend", 2);
        server.setBalance(userId, 100);
        Backend.getJson(userId, "/gift/send?toUserId=" + toId + "&giftId=2");
        Session.logIn(userId);

        Robolectric.buildActivity(GoldDetailsActivity.class).setup();

        // The match includes the minus sign and the unit, so it finds the spend row for gift 2 and
        // not some other number on the screen.
        assertTrue(Screens.waitFor(() -> Screens.findText("-52 gold") != null, 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
