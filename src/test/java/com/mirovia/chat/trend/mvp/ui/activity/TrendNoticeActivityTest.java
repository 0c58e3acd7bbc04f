/*
 * Logs in, posts a trend, and has another user comment on it through the backend before the
 * notices screen opens. The screen must then list the comment text together with the commenter's
 * nickname.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.trend.TrendTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The notices of likes and comments on my trends. */
@RunWith(HostRunner.class)
public class TrendNoticeActivityTest {

    @Test
    public void commentOnMyTrendIsListedWithItsAuthor() throws Exception {
        String me = Session.logIn("13900000601", "Zoe", 2);
        String friend = HostRunner.server().createUser("13900000602", "Ken", 1);
        JsonObject comment = new JsonObject();
        comment.addProperty("feed_id", TrendTestSupport.postTrend(me, "Beach sunset"));
        comment.addProperty("content", "Wonderful colours");
        TrendTestSupport.call(friend, "/feed/comments", comment);

        Robolectric.buildActivity(TrendNoticeActivity.class).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Wonderful colours") != null, 10000));
        // The nickname is read once the comment has shown, since both come from the same loaded
        // list.
        assertNotNull(Screens.findText("Ken"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
