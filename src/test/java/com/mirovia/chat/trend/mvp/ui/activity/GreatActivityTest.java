package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.trend.TrendTestSupport;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Who liked a trend, and a gift sent to it from the gift page. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GreatActivityTest {

    @Test
    public void likersOfTheTrendAreListed() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13900000501", "Una", 2);
        String feedId = TrendTestSupport.postTrend(me, "New shoes");
        // Each created user likes the trend through the backend, so the likes exist before the
        // screen asks for them.
        for (String fan : new String[]{server.createUser("13900000502", "Fred", 1), server.createUser("13900000503", "Gus", 1)}) {
            JsonObject like = new JsonObject();
            like.addProperty("feed_id", feedId);
            TrendTestSupport.call(fan, "/feed/likes", like);
        }

        // The trend is fetched as the logged-in user, so the JSON passed in is what that user
        // would see.
        Robolectric.buildActivity(GreatActivity.class, start(TrendTestSupport.trend(me, feedId), 0)).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Fred") != null && Screens.findText("Gus") != null, 10000));
    }

    @Test
    public void giftSentFromTheGiftPageIsPaidAndListed() throws Exception {
        BackendServer server = HostRunner.server();
        String author = server.createUser("13900000504", "Vera", 2);
        String feedId = TrendTestSupport.postTrend(author, "Painting class");
        String me = Session.logIn("13900000505", "Walt", 1);
        // A balance of 100 minus a gift of 10 coins should leave 90, which is the exact figure the
        // wait below checks.
        server.setBalance(me, 100);
        Robolectric.buildActivity(GreatActivity.class, start(TrendTestSupport.trend(me, feedId), 1)).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("Send a gift (10 coins)") != null, 10000));

        ((View) Screens.findText("Send a gift (10 coins)").getParent()).performClick();

        // The purchase finishes asynchronously, so the balance is polled until it drops from 100
        // to 90 rather than read once.
        assertTrue(Screens.waitFor(() -> server.balance(me) == 90, 10000));
        // The trend is fetched again after payment, and sendGiftTotal must count the one gift
        // sent.
        assertEquals(1, TrendTestSupport.trend(me, feedId).get("sendGiftTotal").getAsInt());
    }

    /** The intent GreatActivity.start gives: the row position, the tab and the trend as JSON. */
    private static Intent start(JsonObject trend, int tab) {
        // The trend travels as a JSON string extra alongside the row position and the tab index.
        return new Intent().putExtra("position", 0).putExtra("tab", tab).putExtra("trend", trend.toString());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
