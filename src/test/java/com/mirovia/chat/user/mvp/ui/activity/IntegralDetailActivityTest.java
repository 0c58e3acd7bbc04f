/*
 * Checks the points details screen. A gift worth 1314 points must show as an earned row. After
 * that, each points conversion made through the backend must head the conversion records with what
 * it gave. The shows helper opens a fresh screen for every check and destroys it afterwards, so
 * each look reloads the lists and no earlier screen stays alive.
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
import org.robolectric.android.controller.ActivityController;

/** The points details list the points a received gift earned, and the records what each conversion gave. */
@RunWith(HostRunner.class)
public class IntegralDetailActivityTest {

    @Test
    public void earnedPointsAndWhatEachConversionGaveAreListed() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001561", "Earner", 2);
        String fanId = server.createUser("13800001562", "Giver", 1);
        server.setBalance(fanId, 2000);
        Backend.getJson(fanId, "/gift/send?toUserId=" + userId + "&giftId=4");
        Session.logIn(userId);
        assertTrue(shows("+1314 points"));

        // Each conversion the user makes heads the conversion records with what it gave.
        Backend.postJson(userId, "/point/change", "{\"meals_id\":1}");
        assertTrue(shows("Exchanged for 100 gold"));
        Backend.postJson(userId, "/point/change", "{\"meals_id\":11}");
        assertTrue(shows("Exchanged for 10 yuan"));
    }

    /** Opens the points screen and tells whether it shows the text (the newest row of each tab shows). */
    private static boolean shows(String text) throws InterruptedException {
        ActivityController<IntegralDetailActivity> screen = Robolectric.buildActivity(IntegralDetailActivity.class).setup();
        // The result is kept instead of asserted here, so the screen is torn down even when the
        // text never shows.
        boolean shown = Screens.waitFor(() -> Screens.findText(text) != null, 10000);
        screen.pause().stop().destroy();
        return shown;
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
